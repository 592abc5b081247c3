package com.jalroren.go.data.repository;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.jalroren.go.MyBaseApplication;
import com.jalroren.go.data.source.model.GeneralUpdatesResponseModel;
import com.jalroren.go.data.source.model.LatestVersionModel;
import com.jalroren.go.data.source.model.authenticated_terminal.AuthenticateTerminalRequestModel;
import com.jalroren.go.data.source.model.authenticated_terminal.AuthenticatedTerminalResponseModel;
import com.jalroren.go.data.source.model.category.CategoryModel;
import com.jalroren.go.data.source.model.customer.Customer;
import com.jalroren.go.data.source.model.customer.CustomerResponseModel;
import com.jalroren.go.data.source.model.customer.search_customer_model.CustomerListModel;
import com.jalroren.go.data.source.model.login_terminal.LoginTerminalResponseModel;
import com.jalroren.go.data.source.model.order_list.Order;
import com.jalroren.go.data.source.model.order_list.OrderListResponseModel;
import com.jalroren.go.data.source.model.payment.PaymentRequestModel;
import com.jalroren.go.data.source.model.payment.PaymentResponseModel;
import com.jalroren.go.data.source.model.product.Category;
import com.jalroren.go.data.source.model.product.Item;
import com.jalroren.go.data.source.model.reports.XReportResponseModel;
import com.jalroren.go.data.source.model.reports.ZReportResponseModel;
import com.jalroren.go.data.source.model.stc_payment_inquiry.STCPayInquiryRequestModel;
import com.jalroren.go.data.source.model.stc_payment_inquiry.STCPayInquiryResponseModel;
import com.jalroren.go.data.source.network.RequestManager;
import com.jalroren.go.data.source.room.CategoryDao;
import com.jalroren.go.data.source.room.CustomerDao;
import com.jalroren.go.data.source.room.ItemDao;
import com.jalroren.go.data.source.room.OrderDao;
import com.jalroren.go.data.source.room.ProductCategoryDao;
import com.jalroren.go.domain.error.ErrorHandler;
import com.jalroren.go.domain.error.ErrorModel;
import com.jalroren.go.utils.GsonUtils;
import com.jalroren.go.utils.SharedPreferencesManager;
import com.jalroren.go.view.quick_add.AppItem;
import com.jalroren.go.view.quick_add.BrandItemResponseModel;
import com.jalroren.go.view.quick_add.PostUniversalItemResponseModel;
import com.jalroren.go.view.quick_add.QuickAddItemListModel;
import com.jalroren.go.view.quick_add.QuickAddItemModel;
import com.jalroren.go.view.viewmodel.ViewModel;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The one place the screens get data from: the local database through the DAOs and the back
 * office through RequestManager. Local writes run on one background thread, in the order they were
 * asked for. Failures of the background syncs (orders, products, bulk punch) are posted to the
 * error LiveData as described in ErrorModel.
 */
public class Repository {

    private static final String TAG = "Repository";

    private final RequestManager requestManager;
    private final ItemDao itemDao;
    private final CategoryDao categoryDao;
    private final ProductCategoryDao productCategoryDao;
    private final OrderDao orderDao;
    private final CustomerDao customerDao;

    private MutableLiveData<ErrorModel> errorModel;

    @Inject
    public Repository(RequestManager requestManager, ItemDao itemDao, CategoryDao categoryDao,
                      ProductCategoryDao productCategoryDao, OrderDao orderDao, CustomerDao customerDao) {
        this.requestManager = requestManager;
        this.itemDao = itemDao;
        this.categoryDao = categoryDao;
        this.productCategoryDao = productCategoryDao;
        this.orderDao = orderDao;
        this.customerDao = customerDao;
        this.errorModel = new MutableLiveData<>();
    }

    public LiveData<List<Item>> getAllItem() {
        return itemDao.getAll();
    }

    public void saveItemLocally(Item item) {
        inBackground(() -> itemDao.insert(item));
    }

    public void saveCategoryLocally(CategoryModel categoryModel) {
        inBackground(() -> categoryDao.insert(categoryModel));
    }

    public LiveData<List<CategoryModel>> getAllCategory() {
        return categoryDao.getAll();
    }

    public void removeAllCategoryNames() {
        inBackground(categoryDao::deleteAll);
    }

    public LiveData<List<Order>> getOrdersLocally() {
        return orderDao.getAll();
    }

    public LiveData<List<Customer>> getCustomersLocally() {
        return customerDao.getAll();
    }

    /**
     * Emits null while no stored customer has this id.
     */
    public LiveData<Customer> getCustomerByIdLiveData(int customerId) {
        return customerDao.getById(customerId);
    }

    public LiveData<Category> getAllCategoriseAsLiveData() {
        return productCategoryDao.getAllCategoriseAsLiveData();
    }

    /**
     * The stored catalogue root, or null before the first download. Blocks, so call it off the
     * main thread.
     */
    public static Category loadCategoryLocally() {
        return MyBaseApplication.getInstance().getDaggerComponent().ProductCategoryDao().getAllCategorise();
    }

    public void saveOrdersLocally(List<Order> orders) {
        inBackground(() -> orderDao.insertAll(orders));
    }

    public void saveCustomerLocally(List<Customer> customers) {
        if (customers != null) {
            inBackground(() -> customerDao.insertAll(customers));
        }
    }

    /**
     * Stores the customer under its mobile, replacing the stored one and so its customer id.
     */
    public void updateCustomerLocally(Customer customer) {
        inBackground(() -> customerDao.insertAll(Collections.singletonList(customer)));
    }

    /**
     * Blocking; callers are on worker threads.
     */
    public void deleteOrderById(String offlineUniqueID) {
        orderDao.deleteOrderById(offlineUniqueID);
    }

    /**
     * All stored orders, oldest first. The read runs on the subscribing thread.
     */
    public Single<List<Order>> loadOrdersLocally() {
        return Single.fromCallable(orderDao::getAllOrdersASC);
    }

    /**
     * Stored orders not yet accepted by the server, oldest first.
     */
    public Single<List<Order>> loadUnSyncedOrdersLocally() {
        return Single.fromCallable(() -> {
            List<Order> unSynced = new ArrayList<>();
            for (Order order : orderDao.getAllOrdersASC()) {
                if (!order.isSynced()) {
                    unSynced.add(order);
                }
            }
            return unSynced;
        });
    }

    /**
     * Emits the stored customer with this id, or completes empty when there is none.
     */
    public Observable<Customer> loadCustomerLocally(int customerId) {
        return Maybe.fromCallable(() -> customerDao.findById(customerId)).toObservable();
    }

    public LiveData<ErrorModel> getErrorModel() {
        return errorModel;
    }

    /**
     * Later errors are posted to the given LiveData.
     */
    public void setErrorModel(MutableLiveData<ErrorModel> errorModel) {
        this.errorModel = errorModel;
    }

    /**
     * Emits the server's reply once, or null when the request failed (the user is told why).
     */
    public LiveData<AuthenticatedTerminalResponseModel> authenticateTerminal(AuthenticateTerminalRequestModel request) {
        return toLiveData(requestManager.getApi().authenticateTerminal(request));
    }

    /**
     * Same as authenticateTerminal, for the user's passcode on the authenticated terminal.
     */
    public LiveData<LoginTerminalResponseModel> loginTerminal(String authenticatedCode, String passcode) {
        return toLiveData(requestManager.getApi().loginTerminal(authenticatedCode, passcode));
    }

    /**
     * Downloads the catalogue and stores it as the one root row, which makes
     * getAllCategoriseAsLiveData emit it. Without downloadFreshCopy, only an empty table is filled.
     */
    public void getProductToSync(String authenticatedCode, boolean downloadFreshCopy) {
        if (downloadFreshCopy) {
            downloadProducts(authenticatedCode);
        } else {
            inBackground(() -> {
                if (productCategoryDao.getAllCategorise() == null) {
                    downloadProducts(authenticatedCode);
                }
            });
        }
    }

    private void downloadProducts(String authenticatedCode) {
        requestManager.getApi().getProducts(authenticatedCode).enqueue(new Callback<Category>() {
            @Override
            public void onResponse(Call<Category> call, Response<Category> response) {
                Category root = response.body();
                if (root == null) {
                    postHttpError(response);
                } else if (!TextUtils.isEmpty(root.getErrorCode())) {
                    errorModel.postValue(new ErrorModel(1, root.getErrorCode(), root.getError()));
                } else {
                    // One transaction, so observers never see the table empty in between.
                    inBackground(() -> MyBaseApplication.getInstance().getDaggerComponent().mAppDatabase().runInTransaction(() -> {
                        productCategoryDao.deleteAll();
                        productCategoryDao.insertAll(root);
                    }));
                }
            }

            @Override
            public void onFailure(Call<Category> call, Throwable t) {
                errorModel.postValue(ErrorHandler.toErrorModel(t));
            }
        });
    }

    /**
     * Fetches the terminal's orders of the day and stores them as synced, except where the stored
     * copy is not yet synced; getOrdersLocally then shows them.
     */
    public void getOrderList(String authenticatedCode, int subUserId, String date) {
        requestManager.getApi().getOrders(authenticatedCode, subUserId, date).enqueue(new Callback<OrderListResponseModel>() {
            @Override
            public void onResponse(Call<OrderListResponseModel> call, Response<OrderListResponseModel> response) {
                OrderListResponseModel body = response.body();
                if (body == null) {
                    postHttpError(response);
                } else if (body.getStatus() != 1) {
                    errorModel.postValue(new ErrorModel(1, String.valueOf(body.getStatus()), body.getDesc()));
                } else if (body.getOrders() != null) {
                    // They came from the server, so they must not be sent to it again.
                    for (Order order : body.getOrders()) {
                        order.setSynced(true);
                    }
                    List<Order> fetched = body.getOrders();
                    // Local copies changed and not yet sent are kept, so the change still goes out.
                    inBackground(() -> {
                        List<Order> stored = orderDao.getAllOrdersASC();
                        List<Order> keep = new ArrayList<>();
                        for (Order order : fetched) {
                            Order local = findByOfflineUniqueID(stored, order.getOfflineUniqueID());
                            if (local == null || local.isSynced()) {
                                keep.add(order);
                            }
                        }
                        orderDao.insertAll(keep);
                    });
                }
            }

            @Override
            public void onFailure(Call<OrderListResponseModel> call, Throwable t) {
                errorModel.postValue(ErrorHandler.toErrorModel(t));
            }
        });
    }

    /**
     * Sends one batch of orders. The "punching order running" flag is set before this returns and
     * cleared once the outcome is stored, whatever it is; ViewModel.punchBulkOrders waits on it
     * before the next batch. An empty batch sends nothing and leaves the flag clear.
     * <p>
     * The reply lists a result per order (matched by OfflineUniqueID): SyncStatus 200 means saved,
     * and the order is marked synced with the server's OrderID. Any other SyncStatus means refused:
     * the order stays unsynced and its desc says "Failed to save order", which the next sync
     * treats as given up. Orders missing from the reply stay as they were and are sent again later.
     * An order deleted or changed (voided, refunded, synced by another upload) while it was being
     * sent keeps its stored form, with the server's OrderID if it had none, so the change is sent
     * next.
     */
    public void punchBulkOrder(List<Order> orders, boolean showNotSyncedMessages) {
        if (orders == null || orders.isEmpty()) {
            return;
        }
        Gson gson = GsonUtils.getInstance();
        List<String> sent = new ArrayList<>();
        for (Order order : orders) {
            sent.add(gson.toJson(order));
        }
        SharedPreferencesManager.getInstance().setPunchingOrderRunning(true);
        requestManager.getApi().punchBulkOrders(authenticatedCode(), subUserId(), orders).enqueue(new Callback<OrderListResponseModel>() {
            @Override
            public void onResponse(Call<OrderListResponseModel> call, Response<OrderListResponseModel> response) {
                OrderListResponseModel body = response.body();
                if (body == null) {
                    postHttpError(response);
                    punchFinished();
                    return;
                }
                if (body.getStatus() != 1) {
                    errorModel.postValue(new ErrorModel(1, String.valueOf(body.getStatus()), body.getDesc()));
                    punchFinished();
                    return;
                }
                for (Order order : orders) {
                    Order result = findByOfflineUniqueID(body.getOrders(), order.getOfflineUniqueID());
                    if (result == null) {
                        continue;
                    }
                    order.setSyncStatus(result.getSyncStatus());
                    if (result.getSyncStatus() != null && result.getSyncStatus() == 200) {
                        order.setOrderID(result.getOrderID());
                        order.setSynced(true);
                    } else {
                        order.setDesc("Failed to save order: " + result.getDesc());
                        if (showNotSyncedMessages) {
                            ErrorHandler.showMessage(order.getOrderNo() + " " + order.getDesc());
                        }
                    }
                }
                inBackground(() -> {
                    try {
                        List<Order> stored = orderDao.getAllOrdersASC();
                        List<Order> results = new ArrayList<>();
                        for (int i = 0; i < orders.size(); i++) {
                            Order order = orders.get(i);
                            Order now = findByOfflineUniqueID(stored, order.getOfflineUniqueID());
                            if (now == null) {
                                continue;
                            }
                            if (!gson.toJson(now).equals(sent.get(i))) {
                                if (order.isSynced() && (now.getOrderID() == null || now.getOrderID() == 0)) {
                                    now.setOrderID(order.getOrderID());
                                }
                                order = now;
                            }
                            results.add(order);
                        }
                        orderDao.insertAll(results);
                    } finally {
                        punchFinished();
                    }
                });
            }

            @Override
            public void onFailure(Call<OrderListResponseModel> call, Throwable t) {
                errorModel.postValue(ErrorHandler.toErrorModel(t));
                punchFinished();
            }
        });
    }

    private static void punchFinished() {
        SharedPreferencesManager.getInstance().setPunchingOrderRunning(false);
    }

    private static Order findByOfflineUniqueID(List<Order> orders, String offlineUniqueID) {
        if (orders != null && offlineUniqueID != null) {
            for (Order order : orders) {
                if (order != null && offlineUniqueID.equals(order.getOfflineUniqueID())) {
                    return order;
                }
            }
        }
        return null;
    }

    public Call<GeneralUpdatesResponseModel> getGeneralUpdates() {
        return requestManager.getApi().getGeneralUpdates(authenticatedCode());
    }

    /**
     * The report of the current business day for the logged-in user.
     */
    public Call<XReportResponseModel> getXReport() {
        return requestManager.getApi().getXReport(authenticatedCode(), subUserId(), ViewModel.getInstance().getBusinessDay());
    }

    public Call<ZReportResponseModel> getZReport() {
        return requestManager.getApi().getZReport(authenticatedCode(), subUserId(), ViewModel.getInstance().getBusinessDay());
    }

    public Call<CustomerListModel> getAllCustomers(Integer pageNumber) {
        return requestManager.getApi().getAllCustomers(authenticatedCode(), pageNumber);
    }

    public Call<CustomerListModel> searchForCustomers(String searchKey) {
        return requestManager.getApi().searchForCustomers(authenticatedCode(), searchKey);
    }

    public Call<OrderListResponseModel> getCustomerOrders(int customerId, int page) {
        return requestManager.getApi().getCustomerOrders(customerId, authenticatedCode(), page);
    }

    public Call<CustomerResponseModel> getCustomerByMobileNumber(String mobile) {
        return requestManager.getApi().getCustomerByMobileNumber(mobile, authenticatedCode());
    }

    public Call<CustomerResponseModel> getCustomerByIdRemotely(String customerId) {
        return requestManager.getApi().getCustomerById(customerId, authenticatedCode());
    }

    public Call<CustomerResponseModel> postCustomer(Customer customer) {
        return requestManager.getApi().postCustomer(authenticatedCode(), customer);
    }

    public Call<CustomerResponseModel> putCustomer(Customer customer) {
        return requestManager.getApi().putCustomer(authenticatedCode(), customer);
    }

    public Call<STCPayInquiryResponseModel> paymentInquirySTC(STCPayInquiryRequestModel request) {
        return requestManager.getApi().paymentInquirySTC(request);
    }

    public Call<LatestVersionModel> getLatestAppVersion() {
        return requestManager.getApi().getLatestAppVersion();
    }

    public Call<QuickAddItemListModel> getUniversalItemListUsingItemName(String itemName) {
        return requestManager.getApi().getUniversalItemsByName(itemName);
    }

    public Call<QuickAddItemListModel> getUniversalItemListUsingItemByBarcode(String barcode) {
        return requestManager.getApi().getUniversalItemsByBarcode(barcode);
    }

    public Call<PostUniversalItemResponseModel> postUniversalItem(QuickAddItemModel quickAddItemModel) {
        return requestManager.getApi().postUniversalItem(quickAddItemModel);
    }

    public Call<BrandItemResponseModel> getBrandItem(String itemName) {
        return requestManager.getApi().getBrandItem(authenticatedCode(), itemName);
    }

    public Call<BrandItemResponseModel> postBrandItem(AppItem appItem) {
        return requestManager.getApi().postBrandItem(authenticatedCode(), appItem);
    }

    public Call<BrandItemResponseModel> putBrandItem(AppItem appItem) {
        return requestManager.getApi().putBrandItem(authenticatedCode(), appItem);
    }

    /**
     * Card payment through the payment gateway.
     */
    public Single<PaymentResponseModel> createPayment(PaymentRequestModel paymentRequestModel) {
        return requestManager.getPaymentApi().createPayment(paymentRequestModel);
    }

    private void postHttpError(Response<?> response) {
        errorModel.postValue(new ErrorModel(1, String.valueOf(response.code()), response.message()));
    }

    private static <T> LiveData<T> toLiveData(Call<T> call) {
        MutableLiveData<T> result = new MutableLiveData<>();
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (!response.isSuccessful()) {
                    ErrorHandler.showMessage(response.code() + " " + response.message());
                }
                result.postValue(response.body());
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                ErrorHandler.handleError(t);
                result.postValue(null);
            }
        });
        return result;
    }

    /**
     * Runs database work on RxJava's single thread, one job after the other. A failure is logged,
     * not thrown.
     */
    private static void inBackground(Runnable work) {
        Schedulers.single().scheduleDirect(() -> {
            try {
                work.run();
            } catch (RuntimeException e) {
                Log.e(TAG, "database work failed", e);
            }
        });
    }

    /**
     * The logged-in terminal's code, or null before authentication (the parameter is then left out).
     */
    private static String authenticatedCode() {
        AuthenticatedTerminalResponseModel terminal = SharedPreferencesManager.getInstance().getLoggedTerminalAuthenticatedModel();
        return terminal == null || terminal.getTerminal() == null ? null : terminal.getTerminal().getAuthenticatedCode();
    }

    private static Integer subUserId() {
        LoginTerminalResponseModel login = SharedPreferencesManager.getInstance().getLoginTerminalResponseModel();
        return login == null || login.getUser() == null ? null : login.getUser().getSubUserId();
    }
}
