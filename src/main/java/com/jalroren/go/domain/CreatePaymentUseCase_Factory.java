/*
 * Builds CreatePaymentUseCase instances for Dagger from three providers: two Schedulers and one
 * Repository. create() only stores the providers, and nothing is resolved until get() runs. Each
 * get() call pulls a fresh value from every provider and passes them, in executor, UI, repository
 * order, to newInstance, which calls the use case constructor directly.
 */
package com.jalroren.go.domain;

import com.jalroren.go.data.repository.Repository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreatePaymentUseCase_Factory implements Factory<CreatePaymentUseCase> {
  private final Provider<Scheduler> executorThreadProvider;

  private final Provider<Scheduler> uiThreadProvider;

  private final Provider<Repository> repositoryProvider;

  public CreatePaymentUseCase_Factory(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider, Provider<Repository> repositoryProvider) {
    this.executorThreadProvider = executorThreadProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreatePaymentUseCase get() {
    // Both Scheduler providers have the same type, so swapping executorThreadProvider and
    // uiThreadProvider would still compile but would fill the wrong constructor slots.
    return newInstance(executorThreadProvider.get(), uiThreadProvider.get(), repositoryProvider.get());
  }

  public static CreatePaymentUseCase_Factory create(Provider<Scheduler> executorThreadProvider,
      Provider<Scheduler> uiThreadProvider, Provider<Repository> repositoryProvider) {
    return new CreatePaymentUseCase_Factory(executorThreadProvider, uiThreadProvider, repositoryProvider);
  }

  public static CreatePaymentUseCase newInstance(Scheduler executorThread, Scheduler uiThread,
      Repository repository) {
    return new CreatePaymentUseCase(executorThread, uiThread, repository);
  }
}
