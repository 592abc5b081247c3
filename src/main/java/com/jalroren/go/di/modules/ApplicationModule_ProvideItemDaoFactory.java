/*
 * Supplies the ItemDao binding by asking the module for it on each get() call. The database comes
 * from a separate provider, so it is resolved only when the DAO is requested. A null DAO is turned
 * into an exception at once.
 */
package com.jalroren.go.di.modules;

import com.jalroren.go.data.source.room.AppDatabase;
import com.jalroren.go.data.source.room.ItemDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideItemDaoFactory
    implements Factory<ItemDao> {
  private final ApplicationModule module;

  /**
   * Queried on every get() call, not held as a resolved database.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  public ApplicationModule_ProvideItemDaoFactory(
      ApplicationModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ItemDao get() {
    return provideItemDao(module, appDatabaseProvider.get());
  }

  public static ApplicationModule_ProvideItemDaoFactory create(
      ApplicationModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new ApplicationModule_ProvideItemDaoFactory(module, appDatabaseProvider);
  }

  /**
   * Used by get() and callable directly; checkNotNull throws NullPointerException with the message
   * below on a null result.
   */
  public static ItemDao provideItemDao(ApplicationModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNull(
        instance.provideItemDao(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
