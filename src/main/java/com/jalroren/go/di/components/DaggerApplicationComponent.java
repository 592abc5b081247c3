/*
 * Implements ApplicationComponent by turning ApplicationModule's factories into Providers, which
 * initialize sets up once from the constructor. Each module-backed provider is wrapped in
 * DoubleCheck, so the first get creates the object and later calls return the same one.
 * Repository, CreatePaymentUseCase and CardPaymentProcessingPresenter are instead built new on
 * every request from those cached pieces. Instances come only from Builder, which requires an
 * ApplicationModule before build.
 */
package com.jalroren.go.di.components;

import android.content.Context;

import com.jalroren.go.data.repository.Repository;
import com.jalroren.go.data.source.network.RequestManager;
import com.jalroren.go.data.source.room.AppDatabase;
import com.jalroren.go.data.source.room.CategoryDao;
import com.jalroren.go.data.source.room.CustomerDao;
import com.jalroren.go.data.source.room.ItemDao;
import com.jalroren.go.data.source.room.OrderDao;
import com.jalroren.go.data.source.room.ProductCategoryDao;
import com.jalroren.go.di.modules.ApplicationModule;
import com.jalroren.go.di.modules.ApplicationModule_ProvideApplicationContextFactory;
import com.jalroren.go.di.modules.ApplicationModule_ProvideCategoryDaoFactory;
import com.jalroren.go.di.modules.ApplicationModule_ProvideCustomerDaoFactory;
import com.jalroren.go.di.modules.ApplicationModule_ProvideExecutorThreadFactory;
import com.jalroren.go.di.modules.ApplicationModule_ProvideItemDaoFactory;
import com.jalroren.go.di.modules.ApplicationModule_ProvideOrderDaoFactory;
import com.jalroren.go.di.modules.ApplicationModule_ProvideProductDaoFactory;
import com.jalroren.go.di.modules.ApplicationModule_ProvideRequestManagerFactory;
import com.jalroren.go.di.modules.ApplicationModule_ProvideRoomDBFactory;
import com.jalroren.go.di.modules.ApplicationModule_ProvideUiThreadFactory;
import com.jalroren.go.domain.CreatePaymentUseCase;
import com.jalroren.go.view.LoadingActivity;
import com.jalroren.go.view.MainActivity;
import com.jalroren.go.view.items.fragment.NewItemFragment;
import com.jalroren.go.view.items.fragment.NewProductFragment;
import com.jalroren.go.view.items.fragment.ProductFragment;
import com.jalroren.go.view.payment.PaymentFragment;
import com.jalroren.go.view.pinpad.CardPaymentProcessingFragment;
import com.jalroren.go.view.pinpad.CardPaymentProcessingFragment_MembersInjector;
import com.jalroren.go.view.pinpad.CardPaymentProcessingPresenter;
import com.jalroren.go.view.pinpad.EnterPinFragment;
import com.jalroren.go.view.pinpad.PinPadModeFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Context> provideApplicationContextProvider;

  private Provider<RequestManager> provideRequestManagerProvider;

  private Provider<AppDatabase> provideRoomDBProvider;

  private Provider<ItemDao> provideItemDaoProvider;

  private Provider<CategoryDao> provideCategoryDaoProvider;

  private Provider<ProductCategoryDao> provideProductDaoProvider;

  private Provider<OrderDao> provideOrderDaoProvider;

  private Provider<CustomerDao> provideCustomerDaoProvider;

  /**
   * The executor and UI thread factories are called directly on this module in
   * getCreatePaymentUseCase, not through a cached provider. Those two values are therefore
   * requested from the module each time a use case is built.
   */
  private final ApplicationModule applicationModule;

  private DaggerApplicationComponent(ApplicationModule applicationModuleParam) {
    this.applicationModule = applicationModuleParam;
    initialize(applicationModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns a new Repository on each call. Its six arguments come from DoubleCheck providers, so
   * every Repository shares the same RequestManager and DAO instances.
   */
  private Repository getRepository() {
    return new Repository(provideRequestManagerProvider.get(), provideItemDaoProvider.get(), provideCategoryDaoProvider.get(), provideProductDaoProvider.get(), provideOrderDaoProvider.get(), provideCustomerDaoProvider.get());
  }

  private CreatePaymentUseCase getCreatePaymentUseCase() {
    return new CreatePaymentUseCase(ApplicationModule_ProvideExecutorThreadFactory.provideExecutorThread(applicationModule), ApplicationModule_ProvideUiThreadFactory.provideUiThread(applicationModule), getRepository());
  }

  /**
   * Runs once per inject of a CardPaymentProcessingFragment, so each fragment receives its own
   * presenter, use case and repository.
   */
  private CardPaymentProcessingPresenter getCardPaymentProcessingPresenter() {
    return new CardPaymentProcessingPresenter(getCreatePaymentUseCase());
  }

  /**
   * provideRoomDBProvider must be assigned before the item, category and product DAO providers
   * that take it as an argument; moving it later would pass null into their factories. The order
   * and customer DAO factories receive only the module.
   */
  private void initialize(final ApplicationModule applicationModuleParam) {

    // DoubleCheck.provider memoizes the first result with locking, so the module is asked for the
    // context at most once per component, even across threads.
    this.provideApplicationContextProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationContextFactory.create(applicationModuleParam));
    this.provideRequestManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideRequestManagerFactory.create(applicationModuleParam));
    this.provideRoomDBProvider = DoubleCheck.provider(ApplicationModule_ProvideRoomDBFactory.create(applicationModuleParam));
    this.provideItemDaoProvider = DoubleCheck.provider(ApplicationModule_ProvideItemDaoFactory.create(applicationModuleParam, this.provideRoomDBProvider));
    this.provideCategoryDaoProvider = DoubleCheck.provider(ApplicationModule_ProvideCategoryDaoFactory.create(applicationModuleParam, this.provideRoomDBProvider));
    this.provideProductDaoProvider = DoubleCheck.provider(ApplicationModule_ProvideProductDaoFactory.create(applicationModuleParam, this.provideRoomDBProvider));
    this.provideOrderDaoProvider = DoubleCheck.provider(ApplicationModule_ProvideOrderDaoFactory.create(applicationModuleParam));
    this.provideCustomerDaoProvider = DoubleCheck.provider(ApplicationModule_ProvideCustomerDaoFactory.create(applicationModuleParam));
  }

  @Override
  public Context context() {
    return provideApplicationContextProvider.get();
  }

  @Override
  public RequestManager requestManager() {
    return provideRequestManagerProvider.get();
  }

  @Override
  public ItemDao itemDao() {
    return provideItemDaoProvider.get();
  }

  @Override
  public CategoryDao categoryDao() {
    return provideCategoryDaoProvider.get();
  }

  @Override
  public ProductCategoryDao ProductCategoryDao() {
    // Backed by the provider named for products, which holds the ProductCategoryDao binding.
    return provideProductDaoProvider.get();
  }

  @Override
  public OrderDao orderDao() {
    return provideOrderDaoProvider.get();
  }

  @Override
  public CustomerDao customerDao() {
    return provideCustomerDaoProvider.get();
  }

  @Override
  public AppDatabase mAppDatabase() {
    return provideRoomDBProvider.get();
  }

  @Override
  public void inject(LoadingActivity loadingActivity) {
  }

  @Override
  public void inject(MainActivity mainActivity) {
  }

  @Override
  public void inject(NewItemFragment newItemFragment) {
  }

  @Override
  public void inject(NewProductFragment newProductFragment) {
  }

  @Override
  public void inject(ProductFragment productFragment) {
  }

  @Override
  public void inject(PaymentFragment paymentFragment) {
  }

  @Override
  public void inject(CardPaymentProcessingFragment cardPaymentProcessingFragment) {
    // The helper's return value is ignored because it modifies the fragment in place.
    injectCardPaymentProcessingFragment(cardPaymentProcessingFragment);
  }

  @Override
  public void inject(EnterPinFragment enterPinFragment) {
  }

  @Override
  public void inject(PinPadModeFragment pinPadModeFragment) {
  }

  private CardPaymentProcessingFragment injectCardPaymentProcessingFragment(
      CardPaymentProcessingFragment instance) {
    // Hands a freshly built presenter to the fragment through
    // CardPaymentProcessingFragment_MembersInjector.
    CardPaymentProcessingFragment_MembersInjector.injectCardPaymentProcessingPresenter(instance, getCardPaymentProcessingPresenter());
    return instance;
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // checkNotNull throws NullPointerException immediately, so a null module fails at this call
      // rather than later at build.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public ApplicationComponent build() {
      // Throws IllegalStateException if applicationModule was never set, since every provider
      // created in initialize depends on it.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      return new DaggerApplicationComponent(applicationModule);
    }
  }
}
