/*
 * Declares the singleton-scoped Dagger component built from ApplicationModule. Its no-argument
 * methods expose what the module provides: the context, the RequestManager, the Room database and
 * its DAOs. Each inject method takes one screen whose injectable members the implementation may
 * set. Because of @Singleton, the scoped bindings in DaggerApplicationComponent are created once
 * per component instance.
 */
package com.jalroren.go.di.components;

import android.content.Context;

import com.jalroren.go.data.source.network.RequestManager;
import com.jalroren.go.data.source.room.AppDatabase;
import com.jalroren.go.data.source.room.CategoryDao;
import com.jalroren.go.data.source.room.CustomerDao;
import com.jalroren.go.data.source.room.ItemDao;
import com.jalroren.go.data.source.room.OrderDao;
import com.jalroren.go.data.source.room.ProductCategoryDao;
import com.jalroren.go.di.modules.ApplicationModule;
import com.jalroren.go.view.LoadingActivity;
import com.jalroren.go.view.MainActivity;
import com.jalroren.go.view.items.fragment.NewItemFragment;
import com.jalroren.go.view.items.fragment.NewProductFragment;
import com.jalroren.go.view.items.fragment.ProductFragment;
import com.jalroren.go.view.payment.PaymentFragment;
import com.jalroren.go.view.pinpad.CardPaymentProcessingFragment;
import com.jalroren.go.view.pinpad.EnterPinFragment;
import com.jalroren.go.view.pinpad.PinPadModeFragment;

import dagger.Component;

import javax.inject.Singleton;

/**
 * @Description ApplicationComponent
 * DI component class for dependency injection
 */
@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {

    Context context();

    RequestManager requestManager();

    ItemDao itemDao();

    CategoryDao categoryDao();

    /**
     * The capitalized name is the one DaggerApplicationComponent overrides, so a rename must
     * change both.
     */
    ProductCategoryDao ProductCategoryDao();

    OrderDao orderDao();

    CustomerDao customerDao();

    AppDatabase mAppDatabase();


    void inject(LoadingActivity loadingActivity);

    void inject(MainActivity mainActivity);

    void inject(NewItemFragment newItemFragment);

    void inject(NewProductFragment newProductFragment);

    void inject(ProductFragment productFragment);

    void inject(PaymentFragment paymentFragment);

    void inject(CardPaymentProcessingFragment cardPaymentProcessingFragment);

    void inject(EnterPinFragment enterPinFragment);

    void inject(PinPadModeFragment pinPadModeFragment);
}
