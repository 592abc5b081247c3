/*
 * Dagger factory that builds a Repository from six providers: a RequestManager and five DAOs.
 * create only stores the providers, while get pulls one value from each provider on every call and
 * passes them to newInstance, which calls the Repository constructor directly. The factory caches
 * nothing itself, so each get call constructs a new Repository.
 */
package com.jalroren.go.data.repository;

import com.jalroren.go.data.source.network.RequestManager;
import com.jalroren.go.data.source.room.CategoryDao;
import com.jalroren.go.data.source.room.CustomerDao;
import com.jalroren.go.data.source.room.ItemDao;
import com.jalroren.go.data.source.room.OrderDao;
import com.jalroren.go.data.source.room.ProductCategoryDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Repository_Factory implements Factory<Repository> {
  /**
   * Each provider field is final and is read only in get.
   */
  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<ItemDao> itemDaoProvider;

  private final Provider<CategoryDao> categoryDaoProvider;

  private final Provider<ProductCategoryDao> productCategoryDaoProvider;

  private final Provider<OrderDao> orderDaoProvider;

  private final Provider<CustomerDao> customerDaoProvider;

  public Repository_Factory(Provider<RequestManager> requestManagerProvider,
      Provider<ItemDao> itemDaoProvider, Provider<CategoryDao> categoryDaoProvider,
      Provider<ProductCategoryDao> productCategoryDaoProvider,
      Provider<OrderDao> orderDaoProvider, Provider<CustomerDao> customerDaoProvider) {
    this.requestManagerProvider = requestManagerProvider;
    this.itemDaoProvider = itemDaoProvider;
    this.categoryDaoProvider = categoryDaoProvider;
    this.productCategoryDaoProvider = productCategoryDaoProvider;
    this.orderDaoProvider = orderDaoProvider;
    this.customerDaoProvider = customerDaoProvider;
  }

  @Override
  public Repository get() {
    // Values are requested in constructor-argument order: request manager, then item, category,
    // product category, order and customer DAOs.
    return newInstance(requestManagerProvider.get(), itemDaoProvider.get(), categoryDaoProvider.get(), productCategoryDaoProvider.get(), orderDaoProvider.get(), customerDaoProvider.get());
  }

  /**
   * Equivalent to the constructor; it stores the providers without calling get on any of them.
   */
  public static Repository_Factory create(Provider<RequestManager> requestManagerProvider,
      Provider<ItemDao> itemDaoProvider, Provider<CategoryDao> categoryDaoProvider,
      Provider<ProductCategoryDao> productCategoryDaoProvider,
      Provider<OrderDao> orderDaoProvider, Provider<CustomerDao> customerDaoProvider) {
    return new Repository_Factory(requestManagerProvider, itemDaoProvider, categoryDaoProvider, productCategoryDaoProvider, orderDaoProvider, customerDaoProvider);
  }

  /**
   * Builds from ready instances, bypassing the providers; the argument order must match the
   * Repository constructor.
   */
  public static Repository newInstance(RequestManager requestManager, ItemDao itemDao,
      CategoryDao categoryDao, ProductCategoryDao productCategoryDao, OrderDao orderDao,
      CustomerDao customerDao) {
    return new Repository(requestManager, itemDao, categoryDao, productCategoryDao, orderDao, customerDao);
  }
}
