/*
 * Supplies the CustomerDao binding by calling the module's no-argument provider. That provider
 * reads the database the module already holds, so no database provider is injected here.
 */
package com.jalroren.go.di.modules;

import com.jalroren.go.data.source.room.CustomerDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideCustomerDaoFactory
    implements Factory<CustomerDao> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideCustomerDaoFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public CustomerDao get() {
    return provideCustomerDao(module);
  }

  public static ApplicationModule_ProvideCustomerDaoFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideCustomerDaoFactory(module);
  }

  /**
   * Throws NullPointerException with the message below if the module returns null, so injection
   * sites never receive a null DAO.
   */
  public static CustomerDao provideCustomerDao(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCustomerDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
