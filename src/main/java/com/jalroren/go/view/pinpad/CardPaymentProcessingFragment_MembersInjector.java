/*
 * Supplies the presenter field of CardPaymentProcessingFragment for dependency injection. Each
 * injectMembers call takes a value from the provider, and the provider's scope decides whether the
 * same presenter is reused. The static helper writes straight to the fragment's package-visible
 * field, so the field stays null until the fragment has been injected.
 */
package com.jalroren.go.view.pinpad;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardPaymentProcessingFragment_MembersInjector implements MembersInjector<CardPaymentProcessingFragment> {
    private final Provider<CardPaymentProcessingPresenter> cardPaymentProcessingPresenterProvider;

    public CardPaymentProcessingFragment_MembersInjector(Provider<CardPaymentProcessingPresenter> cardPaymentProcessingPresenterProvider) {
        this.cardPaymentProcessingPresenterProvider = cardPaymentProcessingPresenterProvider;
    }

    public static MembersInjector<CardPaymentProcessingFragment> create(Provider<CardPaymentProcessingPresenter> cardPaymentProcessingPresenterProvider) {
        return new CardPaymentProcessingFragment_MembersInjector(cardPaymentProcessingPresenterProvider);
    }

    @Override
    public void injectMembers(CardPaymentProcessingFragment instance) {
        injectCardPaymentProcessingPresenter(instance, cardPaymentProcessingPresenterProvider.get());
    }

    public static void injectCardPaymentProcessingPresenter(CardPaymentProcessingFragment instance,
            CardPaymentProcessingPresenter cardPaymentProcessingPresenter) {
        instance.cardPaymentProcessingPresenter = cardPaymentProcessingPresenter;
    }
}
