/*
 * Produces a ProductCategoryDao by calling the module's provideProductDao with a database fetched
 * from the injected provider on each get(). The database is therefore not resolved until a DAO is
 * requested. A null DAO from the module is rejected with an exception.
 */
package com.jalroren.go.di.modules;

import com.jalroren.go.data.source.room.AppDatabase;
import com.jalroren.go.data.source.room.ProductCategoryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideProductDaoFactory
    implements Factory<ProductCategoryDao> {
  private final ApplicationModule module;

  /**
   * Read on each get() call; construction only stores the provider.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  public ApplicationModule_ProvideProductDaoFactory(
      ApplicationModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ProductCategoryDao get() {
    return provideProductDao(module, appDatabaseProvider.get());
  }

  public static ApplicationModule_ProvideProductDaoFactory create(
      ApplicationModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new ApplicationModule_ProvideProductDaoFactory(module, appDatabaseProvider);
  }

  /**
   * Shared by get() and direct callers; checkNotNull throws NullPointerException carrying the
   * message below if the module yields null.
   */
  public static ProductCategoryDao provideProductDao(
      ApplicationModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNull(
        instance.provideProductDao(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
