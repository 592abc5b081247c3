/*
 * Supplies the RequestManager by delegating to the module, which returns
 * RequestManager.getInstance(). The factory caches nothing, so any single-instance behaviour comes
 * from the component's scoping or from getInstance itself.
 */
package com.jalroren.go.di.modules;

import com.jalroren.go.data.source.network.RequestManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideRequestManagerFactory
    implements Factory<RequestManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideRequestManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public RequestManager get() {
    return provideRequestManager(module);
  }

  public static ApplicationModule_ProvideRequestManagerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideRequestManagerFactory(module);
  }

  /**
   * Throws NullPointerException with the message below if getInstance yields null.
   */
  public static RequestManager provideRequestManager(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRequestManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
