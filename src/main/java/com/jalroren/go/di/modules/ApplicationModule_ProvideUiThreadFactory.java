/*
 * Supplies the Scheduler bound under the ui_thread name by delegating to the module on every get()
 * call. The factory caches nothing.
 */
package com.jalroren.go.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class ApplicationModule_ProvideUiThreadFactory
    implements Factory<Scheduler> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideUiThreadFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideUiThread(module);
  }

  public static ApplicationModule_ProvideUiThreadFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideUiThreadFactory(module);
  }

  /**
   * Throws NullPointerException with the message below on null; otherwise it returns the
   * main-thread scheduler from the module.
   */
  public static Scheduler provideUiThread(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideUiThread(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
