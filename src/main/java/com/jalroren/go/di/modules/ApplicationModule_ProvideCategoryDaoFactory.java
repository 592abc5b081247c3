/*
 * Supplies the CategoryDao binding by asking the module for it on each get() call. The database
 * comes from a separate provider, so it is only looked up when a DAO is actually requested. A null
 * result from the module raises an exception instead of reaching the injection site.
 */
package com.jalroren.go.di.modules;

import com.jalroren.go.data.source.room.AppDatabase;
import com.jalroren.go.data.source.room.CategoryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideCategoryDaoFactory
    implements Factory<CategoryDao> {
  private final ApplicationModule module;

  /**
   * Resolved anew on each get(), never when the factory is created.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  public ApplicationModule_ProvideCategoryDaoFactory(
      ApplicationModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public CategoryDao get() {
    return provideCategoryDao(module, appDatabaseProvider.get());
  }

  public static ApplicationModule_ProvideCategoryDaoFactory create(
      ApplicationModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new ApplicationModule_ProvideCategoryDaoFactory(module, appDatabaseProvider);
  }

  /**
   * Shared by get() and by direct callers; checkNotNull throws NullPointerException with the
   * message below when the module returns null.
   */
  public static CategoryDao provideCategoryDao(
      ApplicationModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNull(
        instance.provideCategoryDao(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
