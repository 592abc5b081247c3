/*
 * Builds two Retrofit clients, both inside a lazily created singleton: Api for the back office and
 * PaymentApi for the card gateway. Both clients are built the same way, with Gson from GsonUtils,
 * an RxJava 2 call adapter, and a callback executor that posts to the main looper. Callers get the
 * singleton from getInstance(), then call getApi() or getPaymentApi(), and build and run each
 * request themselves. When neither pos.base_url nor pos.payment_url is set, the back office uses
 * BuildConfig.BASE_URL, but the gateway falls back to a fixed address of its own and not to
 * BuildConfig.
 */
package com.jalroren.go.data.source.network;

import android.os.Handler;
import android.os.Looper;

import com.jalroren.go.BuildConfig;
import com.jalroren.go.data.source.model.GeneralUpdatesResponseModel;
import com.jalroren.go.data.source.model.LatestVersionModel;
import com.jalroren.go.data.source.model.authenticated_terminal.AuthenticateTerminalRequestModel;
import com.jalroren.go.data.source.model.authenticated_terminal.AuthenticatedTerminalResponseModel;
import com.jalroren.go.data.source.model.customer.Customer;
import com.jalroren.go.data.source.model.customer.CustomerResponseModel;
import com.jalroren.go.data.source.model.customer.search_customer_model.CustomerListModel;
import com.jalroren.go.data.source.model.login_terminal.LoginTerminalResponseModel;
import com.jalroren.go.data.source.model.order_list.Order;
import com.jalroren.go.data.source.model.order_list.OrderListResponseModel;
import com.jalroren.go.data.source.model.payment.PaymentRequestModel;
import com.jalroren.go.data.source.model.payment.PaymentResponseModel;
import com.jalroren.go.data.source.model.product.Category;
import com.jalroren.go.data.source.model.reports.XReportResponseModel;
import com.jalroren.go.data.source.model.reports.ZReportResponseModel;
import com.jalroren.go.data.source.model.stc_payment_inquiry.STCPayInquiryRequestModel;
import com.jalroren.go.data.source.model.stc_payment_inquiry.STCPayInquiryResponseModel;
import com.jalroren.go.utils.GsonUtils;
import com.jalroren.go.view.quick_add.AppItem;
import com.jalroren.go.view.quick_add.BrandItemResponseModel;
import com.jalroren.go.view.quick_add.PostUniversalItemResponseModel;
import com.jalroren.go.view.quick_add.QuickAddItemListModel;
import com.jalroren.go.view.quick_add.QuickAddItemModel;

import io.reactivex.Single;

import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The HTTP clients of the app. The back office is reached at the system property "pos.base_url"
 * (default BuildConfig.BASE_URL), the card payment gateway at "pos.payment_url" (default "pos.base_url"). Both must end with
 * "/". Building the clients does no network I/O.
 */
public class RequestManager {

    /**
     * Created on the first getInstance() call and then kept for the life of the process; nothing
     * resets it.
     */
    private static RequestManager instance;

    /**
     * Both proxies are built in the constructor and never replaced, so every caller shares the
     * same two clients.
     */
    private final Api api;
    private final PaymentApi paymentApi;

    private RequestManager() {
        // The system properties are read once, at construction, so setting them after the first
        // getInstance() call has no effect.
        api = retrofit(System.getProperty("pos.base_url", BuildConfig.BASE_URL)).create(Api.class);
        paymentApi = retrofit(System.getProperty("pos.payment_url", System.getProperty("pos.base_url", "https://api.moyasar.com/v1/"))).create(PaymentApi.class);
    }

    /**
     * Synchronized on the class, so two threads calling this at the same moment cannot build two
     * instances; later calls still take the lock but only return the stored instance.
     */
    public static synchronized RequestManager getInstance() {
        if (instance == null) {
            instance = new RequestManager();
        }
        return instance;
    }

    /**
     * Called once for each base URL. Retrofit's baseUrl() rejects a URL whose path does not end in
     * "/", which is why both URLs must end with one.
     */
    private static Retrofit retrofit(String baseUrl) {
        // Callbacks run on the main thread, as Retrofit does on Android by itself.
        Handler mainThread = new Handler(Looper.getMainLooper());
        // Methods that return Call use Retrofit's built-in adapter and deliver enqueue callbacks
        // through the executor above; Single return types, as in PaymentApi, go through the RxJava
        // 2 adapter instead. Request and reply bodies are converted by Gson.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .callbackExecutor(mainThread::post)
                .addConverterFactory(GsonConverterFactory.create(GsonUtils.getInstance()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public Api getApi() {
        return api;
    }

    public PaymentApi getPaymentApi() {
        return paymentApi;
    }

    /**
     * Back-office endpoints. authenticatedCode identifies the terminal, subUserId the logged-in
     * user. Replies carry Status 1 on success and 420 when the terminal must authenticate again.
     */
    public interface Api {

        /**
         * Takes all its input from the JSON body and sends no authenticatedCode query.
         */
        @POST("Terminal/Authenticate")
        Call<AuthenticatedTerminalResponseModel> authenticateTerminal(@Body AuthenticateTerminalRequestModel request);

        /**
         * Both values travel as query parameters, so the passcode ends up in the request URL.
         */
        @POST("Terminal/Login")
        Call<LoginTerminalResponseModel> loginTerminal(@Query("authenticatedCode") String authenticatedCode,
                                                       @Query("passcode") String passcode);

        @GET("Terminal/GeneralUpdates")
        Call<GeneralUpdatesResponseModel> getGeneralUpdates(@Query("authenticatedCode") String authenticatedCode);

        @GET("Products")
        Call<Category> getProducts(@Query("authenticatedCode") String authenticatedCode);

        /**
         * subUserId is a primitive int here, so it is always sent. The Integer parameters
         * elsewhere are left out of the URL when they are null, because Retrofit skips null query
         * values.
         */
        @GET("Orders")
        Call<OrderListResponseModel> getOrders(@Query("authenticatedCode") String authenticatedCode,
                                               @Query("subUserId") int subUserId, @Query("date") String date);

        /**
         * Sends every order as one JSON array in a single request; an empty list still makes a
         * call, with "[]" as the body.
         */
        @POST("Orders/Bulk")
        Call<OrderListResponseModel> punchBulkOrders(@Query("authenticatedCode") String authenticatedCode,
                                                     @Query("subUserId") Integer subUserId, @Body List<Order> orders);

        /**
         * The X and Z reports take the same three queries and differ only in path and reply type;
         * businessDate is sent exactly as given, with no formatting here.
         */
        @GET("Reports/X")
        Call<XReportResponseModel> getXReport(@Query("authenticatedCode") String authenticatedCode,
                                              @Query("subUserId") Integer subUserId,
                                              @Query("businessDate") String businessDate);

        @GET("Reports/Z")
        Call<ZReportResponseModel> getZReport(@Query("authenticatedCode") String authenticatedCode,
                                              @Query("subUserId") Integer subUserId,
                                              @Query("businessDate") String businessDate);

        /**
         * A null pageNumber leaves the query out of the URL altogether.
         */
        @GET("Customers")
        Call<CustomerListModel> getAllCustomers(@Query("authenticatedCode") String authenticatedCode,
                                                @Query("pageNumber") Integer pageNumber);

        @GET("Customers/Search")
        Call<CustomerListModel> searchForCustomers(@Query("authenticatedCode") String authenticatedCode,
                                                   @Query("term") String term);

        /**
         * Retrofit URL-encodes the mobile value into the path, so a character such as "/" is
         * escaped and does not split the route.
         */
        @GET("Customers/ByMobile/{mobile}")
        Call<CustomerResponseModel> getCustomerByMobileNumber(@Path("mobile") String mobile,
                                                              @Query("authenticatedCode") String authenticatedCode);

        /**
         * Takes the id as a String, while getCustomerOrders takes it as an int.
         */
        @GET("Customers/{id}")
        Call<CustomerResponseModel> getCustomerById(@Path("id") String customerId,
                                                    @Query("authenticatedCode") String authenticatedCode);

        @POST("Customers")
        Call<CustomerResponseModel> postCustomer(@Query("authenticatedCode") String authenticatedCode, @Body Customer customer);

        @PUT("Customers")
        Call<CustomerResponseModel> putCustomer(@Query("authenticatedCode") String authenticatedCode, @Body Customer customer);

        @GET("Customers/{id}/Orders")
        Call<OrderListResponseModel> getCustomerOrders(@Path("id") int customerId,
                                                       @Query("authenticatedCode") String authenticatedCode,
                                                       @Query("pageNumber") int pageNumber);

        @GET("BrandItems")
        Call<BrandItemResponseModel> getBrandItem(@Query("authenticatedCode") String authenticatedCode,
                                                  @Query("name") String name);

        @POST("BrandItems")
        Call<BrandItemResponseModel> postBrandItem(@Query("authenticatedCode") String authenticatedCode, @Body AppItem appItem);

        @PUT("BrandItems")
        Call<BrandItemResponseModel> putBrandItem(@Query("authenticatedCode") String authenticatedCode, @Body AppItem appItem);

        /**
         * Both UniversalItems reads hit the same path and differ only in which query they send;
         * neither one sends authenticatedCode.
         */
        @GET("UniversalItems")
        Call<QuickAddItemListModel> getUniversalItemsByName(@Query("name") String name);

        @GET("UniversalItems")
        Call<QuickAddItemListModel> getUniversalItemsByBarcode(@Query("barcode") String barcode);

        @POST("UniversalItems")
        Call<PostUniversalItemResponseModel> postUniversalItem(@Body QuickAddItemModel quickAddItemModel);

        @GET("AppVersion")
        Call<LatestVersionModel> getLatestAppVersion();

        /** STC Pay inquiry; a refusal comes back as HTTP 403 with an STCErrorModel body. */
        @POST("PaymentInquiry")
        Call<STCPayInquiryResponseModel> paymentInquirySTC(@Body STCPayInquiryRequestModel request);
    }

    /**
     * Card payment gateway.
     */
    public interface PaymentApi {

        /**
         * The URL is the gateway base followed by "payments". The Single sends the request when it
         * is subscribed, on the subscribing thread unless a scheduler is applied, and each new
         * subscription sends a new request.
         */
        @POST("payments")
        Single<PaymentResponseModel> createPayment(@Body PaymentRequestModel request);
    }
}
