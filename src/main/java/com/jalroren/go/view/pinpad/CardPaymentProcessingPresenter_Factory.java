/*
 * Builds CardPaymentProcessingPresenter instances for Dagger. The factory holds a provider of
 * CreatePaymentUseCase and asks it for a use case each time get() runs, so every call returns a
 * new presenter. create() wraps a provider in a factory, and newInstance() builds a presenter
 * directly from a use case already in hand.
 */
package com.jalroren.go.view.pinpad;

import com.jalroren.go.domain.CreatePaymentUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardPaymentProcessingPresenter_Factory implements Factory<CardPaymentProcessingPresenter> {
  private final Provider<CreatePaymentUseCase> createPaymentUseCaseProvider;

  public CardPaymentProcessingPresenter_Factory(
      Provider<CreatePaymentUseCase> createPaymentUseCaseProvider) {
    this.createPaymentUseCaseProvider = createPaymentUseCaseProvider;
  }

  @Override
  public CardPaymentProcessingPresenter get() {
    return new CardPaymentProcessingPresenter(createPaymentUseCaseProvider.get());
  }

  public static CardPaymentProcessingPresenter_Factory create(
      Provider<CreatePaymentUseCase> createPaymentUseCaseProvider) {
    return new CardPaymentProcessingPresenter_Factory(createPaymentUseCaseProvider);
  }

  public static CardPaymentProcessingPresenter newInstance(
      CreatePaymentUseCase createPaymentUseCase) {
    return new CardPaymentProcessingPresenter(createPaymentUseCase);
  }
}
