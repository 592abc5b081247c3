/*
 * Supplies the Scheduler bound under the executor_thread name by delegating to the module on every
 * get() call. The factory caches nothing itself.
 */
package com.jalroren.go.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class ApplicationModule_ProvideExecutorThreadFactory
    implements Factory<Scheduler> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideExecutorThreadFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideExecutorThread(module);
  }

  public static ApplicationModule_ProvideExecutorThreadFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideExecutorThreadFactory(module);
  }

  /**
   * Throws NullPointerException with the given message if the module returns null; otherwise it
   * passes the RxJava I/O scheduler through unchanged.
   */
  public static Scheduler provideExecutorThread(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideExecutorThread(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
