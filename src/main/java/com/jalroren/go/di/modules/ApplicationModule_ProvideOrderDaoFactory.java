/*
 * Supplies the OrderDao binding by calling the module's no-argument provider. That provider reads
 * the database field the module set in its constructor, so no database provider is needed.
 */
package com.jalroren.go.di.modules;

import com.jalroren.go.data.source.room.OrderDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideOrderDaoFactory
    implements Factory<OrderDao> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideOrderDaoFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public OrderDao get() {
    return provideOrderDao(module);
  }

  public static ApplicationModule_ProvideOrderDaoFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideOrderDaoFactory(module);
  }

  /**
   * Throws NullPointerException with the message below if the module returns null, so callers can
   * rely on a non-null DAO.
   */
  public static OrderDao provideOrderDao(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideOrderDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
