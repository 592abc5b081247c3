/*
 * Holds the checkout state of a point-of-sale app in one shared instance: the cart entries, a
 * running total, discount, note, customer, order type and split-payment records. It also passes
 * data requests to a Repository built over a network client and local DAOs. Screens read and
 * change cart state through LiveData fields, and the add and remove methods keep totalPrice in
 * step with the cart list. Background helpers load local orders by blocking on RxJava Singles run
 * on a one-shot executor. They renumber and send unsynced orders in batches, delete synced orders
 * created before the configured opening time, and schedule a daily reset job with WorkManager.
 * Cart aggregation keys unit-priced, open-priced and modifier-selected entries by offline id, and
 * all other entries by product id.
 */
package com.jalroren.go.view.viewmodel;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.jalroren.go.MyBaseApplication;
import com.jalroren.go.data.repository.Repository;
import com.jalroren.go.data.source.model.GeneralUpdatesResponseModel;
import com.jalroren.go.data.source.model.LatestVersionModel;
import com.jalroren.go.data.source.model.authenticated_terminal.AuthenticateTerminalRequestModel;
import com.jalroren.go.data.source.model.authenticated_terminal.AuthenticatedTerminalResponseModel;
import com.jalroren.go.data.source.model.category.CategoryModel;
import com.jalroren.go.data.source.model.customer.Customer;
import com.jalroren.go.data.source.model.customer.CustomerResponseModel;
import com.jalroren.go.data.source.model.customer.search_customer_model.CustomerListModel;
import com.jalroren.go.data.source.model.login_terminal.LoginTerminalResponseModel;
import com.jalroren.go.data.source.model.login_terminal.OrderTypes;
import com.jalroren.go.data.source.model.order_list.Order;
import com.jalroren.go.data.source.model.order_list.OrderDetail;
import com.jalroren.go.data.source.model.order_list.OrderListResponseModel;
import com.jalroren.go.data.source.model.order_list.OrderModifier;
import com.jalroren.go.data.source.model.product.Category;
import com.jalroren.go.data.source.model.product.GroupModifiers;
import com.jalroren.go.data.source.model.product.Item;
import com.jalroren.go.data.source.model.product.ItemsDetails;
import com.jalroren.go.data.source.model.product.Modifier;
import com.jalroren.go.data.source.model.reports.XReportResponseModel;
import com.jalroren.go.data.source.model.reports.ZReportResponseModel;
import com.jalroren.go.data.source.model.stc_payment_inquiry.STCPayInquiryRequestModel;
import com.jalroren.go.data.source.model.stc_payment_inquiry.STCPayInquiryResponseModel;
import com.jalroren.go.data.source.network.RequestManager;
import com.jalroren.go.domain.error.ErrorModel;
import com.jalroren.go.utils.DateUtil;
import com.jalroren.go.utils.MyResetOrderWorker;
import com.jalroren.go.utils.NumbersUtil;
import com.jalroren.go.utils.PhoneUtils;
import com.jalroren.go.utils.PriceUtil;
import com.jalroren.go.utils.SharedPreferencesManager;
import com.jalroren.go.utils.SingleLiveEvent;
import com.jalroren.go.utils.sunmi_printer.utils.SunmiPrintHelper;
import com.jalroren.go.view.MainActivity;
import com.jalroren.go.view.payment.CustomPaymentsTransactionListModel;
import com.jalroren.go.view.payment.digitalpayment.ECRResponseModel;
import com.jalroren.go.view.quick_add.AppItem;
import com.jalroren.go.view.quick_add.BrandItemResponseModel;
import com.jalroren.go.view.quick_add.ItemType;
import com.jalroren.go.view.quick_add.PostUniversalItemResponseModel;
import com.jalroren.go.view.quick_add.QuickAddItemListModel;
import com.jalroren.go.view.quick_add.QuickAddItemModel;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;

public class ViewModel extends AndroidViewModel {

    /**
     * Written by every constructor call, so it holds the most recently constructed object, and
     * getInstance returns that object until another one is built.
     */
    private static ViewModel viewModel;
    private MutableLiveData<String> selectedCategory = new MutableLiveData<>();
    private MutableLiveData<Boolean> isComeFromNewProductLiveData = new MutableLiveData<>();
    private MutableLiveData<List<ItemsDetails>> selectedItemsDetailsList = new MutableLiveData<>();
    /**
     * Backing list for the cart. addToSelectedItemsDetailsList posts this same list object as the
     * LiveData value, so after an add both refer to one list. clearSelectedItemsDetailsList sets a
     * separate empty list until the next add.
     */
    private ArrayList<ItemsDetails> selectedItemsList = new ArrayList<>();
    private MutableLiveData<View> selectedImageViewMutableLiveData = new MutableLiveData<>();
    private Repository repository;
    /**
     * Running sum of cart entry prices. It is changed only by addTotalPrice, setTotalPrice,
     * clearTotalPrice and removeItemFromSelectedList, and is never recomputed from the cart list.
     */
    private Double totalPrice = 0.0;
    private String subTotalPrice;
    private MutableLiveData<Intent> paxIntentPrinter = new SingleLiveEvent<>();
    private ArrayList<ItemsDetails> checkoutListItems = new ArrayList<>();
    private MutableLiveData<Boolean> isAppOnlineLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> isCheckoutGrid = new MutableLiveData<>();
    private Intent approveAndDeclinedMadaResponse = new Intent();
    private int paymentMethod;
    private boolean isComeFromPinpadScreen;
    private String cardScheme;

    /**
     * Discount kept both as an amount and as a percentage; setDiscount derives the percentage from
     * the amount, and getPriceAfterDiscountDeducted derives the amount back from the percentage.
     */
    private Double discount;
    private Double discountInPercentage;

    private String note;
    private Order holdToCheckoutOrder;

    private boolean isOrderPrintedBefore;
    private Customer retrievedCustomer;
    private MutableLiveData<Customer> createdCustomer;
    private OrderTypes orderTypeSelected;

    private String cardTransactionNumber;

    private MutableLiveData<Double> receivedPayment = new SingleLiveEvent<>();
    private MutableLiveData<Double> balancePayment = new SingleLiveEvent<>();
    private MutableLiveData<List<CustomPaymentsTransactionListModel>> customPaymentTransactions = new MutableLiveData<>();
    /**
     * Backing list for customPaymentTransactions: addCustomPaymentTransactions appends here and
     * posts this same object as the LiveData value.
     */
    List<CustomPaymentsTransactionListModel> transactionListModels = new ArrayList<>();
    private boolean isPaymentDoneManually = false;
    private MutableLiveData<Boolean> customerAdded = new MutableLiveData<>();
    /**
     * Read when the object is constructed, and again by getAppCurrency while it is empty: the
     * sign-in screens build this object before the login answer is stored.
     */
    private String appCurrency = SharedPreferencesManager.getInstance().getCurrency();
    /**
     * Put back to true by removeSelectedHoldOrders when a held order is dropped.
     */
    private boolean isNoteAcceptedToPrint = true;
    private Uri imageUriForDelete;

    /**
     * Set by setAmountToProcessingToCard and zeroed by clearTotalPrice together with the total.
     */
    private double amountToProcessingToCard = 0.0;
    private Bitmap geideaGoReceiptBitmap;
    private ECRResponseModel digitalPayResponseModel = new ECRResponseModel();

    /**
     * Cache of catalogue items keyed by item id, filled by updateUnitAndUnitAmountHashMap;
     * getUnitAmountFromOrderDetailedItem reads each item's price type and base price from it.
     */
    HashMap<Integer, Item> unitAndUnitAmountHashMap = new HashMap<>();

    public ViewModel(Application application) {
        super(application);

        // Repository gets the network RequestManager plus five DAOs taken from the application's
        // Dagger component, so the application object must exist before this constructor runs.
        repository = new Repository(
                RequestManager.getInstance(),
                MyBaseApplication.getInstance().getDaggerComponent().itemDao(),
                MyBaseApplication.getInstance().getDaggerComponent().categoryDao(),
                MyBaseApplication.getInstance().getDaggerComponent().ProductCategoryDao(),
                MyBaseApplication.getInstance().getDaggerComponent().orderDao(),
                MyBaseApplication.getInstance().getDaggerComponent().customerDao()
        );

        // LiveData.setValue must run on the main thread, so this object has to be constructed
        // there, including through the first getInstance call.
        isComeFromNewProductLiveData.setValue(false);
        isComeFromPinpadScreen = false;
        isCheckoutGrid.setValue(true);

        discount = 0.0;
        discountInPercentage = 0.0;
        note = "";
        isOrderPrintedBefore = false;
        retrievedCustomer = null;
        createdCustomer = new MutableLiveData<>();
        // These fields already have initial values; the constructor swaps in new objects before
        // any observer can be attached to them.
        receivedPayment = new SingleLiveEvent<>();
        balancePayment = new SingleLiveEvent<>();
        customPaymentTransactions = new MutableLiveData<>();
        // Registers this object as the shared instance; any later construction overwrites it.
        viewModel = this;
    }

    /**
     * Builds the first instance with the application object; the constructor stores itself in
     * viewModel, so later calls return that same object. Synchronization keeps concurrent first
     * calls on this path from building two objects.
     */
    public static synchronized ViewModel getInstance() {
        if (viewModel == null) {
            return new ViewModel(MyBaseApplication.getInstance());
        }
        return viewModel;
    }

    public ECRResponseModel getDigitalPayResponseModel() {
        return digitalPayResponseModel;
    }

    public void setDigitalPayResponseModel(ECRResponseModel digitalPayResponseModel) {
        this.digitalPayResponseModel = digitalPayResponseModel;
    }

    public Bitmap getGeideaGoReceiptBitmap() {
        return geideaGoReceiptBitmap;
    }

    public void setGeideaGoReceiptBitmap(Bitmap geideaGoReceiptBitmap) {
        this.geideaGoReceiptBitmap = geideaGoReceiptBitmap;
    }

    public ArrayList<ItemsDetails> getCheckoutListItems() {
        return checkoutListItems;
    }

    public void setCheckoutListItems(ArrayList<ItemsDetails> checkoutListItems) {
        this.checkoutListItems = checkoutListItems;
    }

    public LiveData<List<Item>> getAllItems() {
        return repository.getAllItem();
    }

    public void saveItem(Item item) {
        repository.saveItemLocally(item);
    }

    public void saveCategory(CategoryModel categoryModel) {
        repository.saveCategoryLocally(categoryModel);
    }

    public LiveData<List<CategoryModel>> getAllCategorise() {
        return repository.getAllCategory();
    }

    public void removeAllCategoriseName() {
        repository.removeAllCategoryNames();
    }

    public MutableLiveData<String> getSelectedCategory() {
        return selectedCategory;
    }

    /**
     * Copies the value out of the passed LiveData rather than replacing the field, so observers
     * already attached to getSelectedCategory keep receiving updates; setValue needs the main
     * thread.
     */
    public void setSelectedCategory(MutableLiveData<String> mSelectedCategory) {
        this.selectedCategory.setValue(mSelectedCategory.getValue());
    }

    /**
     * Returns false both when the flag was never set and when it was set to null.
     */
    public boolean isComeFromCreateNewProductScreen() {
        if (this.isComeFromNewProductLiveData.getValue() != null) {
            return this.isComeFromNewProductLiveData.getValue();
        } else {
            return false;
        }
    }

    public void setIsComeFromNewProductLiveData(boolean isComeFromNewProductScreen) {
        this.isComeFromNewProductLiveData.setValue(isComeFromNewProductScreen);
    }

    /**
     * Returns the live cart list when one is set, so callers that change it change cart state.
     * Otherwise it returns a new empty list that is not attached to anything.
     */
    public List<ItemsDetails> getSelectedItemsDetailsList() {
        if (this.selectedItemsDetailsList.getValue() != null) {
            return this.selectedItemsDetailsList.getValue();
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Synchronization only covers starting the worker thread; the batching itself runs on the new
     * thread after this method returns.
     */
    public synchronized void punchBulkOrders(List<Order> orderList, boolean showNotSyncedMessages) {
        if (orderList != null && orderList.size() > 0) {
            new Thread(() -> {
                int offset = 0;
                // Offset advances only when no punch request is running; otherwise the loop checks
                // the flag again at once. With 25 orders it sends [0,10), [10,20) and [20,25);
                // offset then becomes 30 and the loop stops.
                do {
                    // Orders are sent in batches of 10, only while no punch request is running
                    if (!SharedPreferencesManager.getInstance().isPunchingOrderRunning()) {
                        // Math.min clamps the last batch to the list end. subList gives views
                        // backed by orderList, so that list must not change while batches are
                        // sent.
                        List<Order> orders = orderList.subList(offset, Math.min(orderList.size(), offset + 10));
                        offset += 10;
                        repository.punchBulkOrder(orders, showNotSyncedMessages);
                    }
                } while (orderList != null && offset <= orderList.size());
            }).start();
        }
    }

    /**
     * Empties the backing list and sets a fresh empty list as the LiveData value on the main
     * thread.
     */
    public void clearSelectedItemsDetailsList() {
        selectedItemsList.clear();
        selectedItemsDetailsList.setValue(new ArrayList<>());
    }

    /**
     * Appends the entry and adds its price to totalPrice: priceAfterUnit for unit-priced items,
     * displayed price for the rest. The list is posted rather than set, so this can be called off
     * the main thread.
     */
    public void addToSelectedItemsDetailsList(ItemsDetails itemsDetails, boolean isAddingItemsFromCartScreenOnly) {
        selectedItemsList.add(itemsDetails);
        if (isUnitPricedItem(itemsDetails)) {
            addTotalPrice(itemsDetails.getPriceAfterUnit());
        } else {
            addTotalPrice(itemsDetails.getDisplayedPrice());
        }
        selectedItemsDetailsList.postValue(selectedItemsList);

        // The customer display is updated only on the device models PhoneUtils selects, and not
        // for additions made from the cart screen.
        if (PhoneUtils.isTModelSunmiDevices() && !isAddingItemsFromCartScreenOnly)
            updateLCDSecondScreen(itemsDetails);
    }

    /**
     * Shows the entry's name and line amount on the second screen. The name is cut to 20
     * characters, and ".." is added only when the title, not the search name, was longer. For
     * example, a 25-character title shows its first 20 characters followed by "..", then " X 3"
     * for a count of 3.
     */
    private void updateLCDSecondScreen(ItemsDetails itemsDetail) {
        // Looked up by item id, or by offline id for items with selected modifiers, so the count
        // shown is the aggregated count set by getSelectedItemsWithoutDuplicate.
        ItemsDetails itemsDetails = getItemFromCartList(isItemHasModifiersSelected(itemsDetail) ? itemsDetail.getOfflineId() : itemsDetail.getId());

        String itemName = "";
        // An entry whose count was never set reports 0; it is shown as one piece so the line
        // amount is not zero.
        long selectedItems = itemsDetails.getSelectedItems() == 0 ? 1 : itemsDetails.getSelectedItems();
        if (!TextUtils.isEmpty(itemsDetails.getTitle()))
            itemName = itemsDetails.getTitle().substring(0, Math.min(itemsDetails.getTitle().length(), 20));
        else if (!TextUtils.isEmpty(itemsDetails.getSearchName()))
            itemName = itemsDetails.getSearchName().substring(0, Math.min(itemsDetails.getSearchName().length(), 20));

        if (!TextUtils.isEmpty(itemsDetails.getTitle()) && itemsDetails.getTitle().length() > 20) {
            itemName = itemName + "..";
        }

        if (isUnitPricedItem(itemsDetail)) {
            // Line amount is the unit price times the aggregated count, so 2.5 per unit with a
            // count of 3 shows "7.5" followed by the currency.
            sendTextsToLcd(itemName + " X " + selectedItems, (itemsDetails.getPriceAfterUnit() * selectedItems) + " " + ViewModel.getInstance().getAppCurrency());
        } else {
            sendTextsToLcd(itemName + " X " + selectedItems, itemsDetails.getDisplayedPrice() * selectedItems + " " + ViewModel.getInstance().getAppCurrency());
        }
    }

    /**
     * Unboxes both Doubles, so a null price throws NullPointerException.
     */
    public void addTotalPrice(Double price) {
        this.totalPrice += price;
    }

    public void setTotalPrice(Double price) {
        this.totalPrice = price;
    }

    /**
     * Resets everything tied to one sale's payment: subtotal string, posted balance and received
     * amounts, split-payment records, total and card amount.
     */
    public void clearTotalPrice() {
        this.clearSubtotalPrice();
        this.resetBalanceAndReceivedAndPaymentsTransactions();
        this.totalPrice = 0.0;
        this.amountToProcessingToCard = 0.0;
    }

    /**
     * Unlike resetBalanceAndReceivedAmounts, this one also clears the split-payment records.
     */
    public void resetBalanceAndReceivedAndPaymentsTransactions() {
        this.setBalancePayment(0.0);
        this.setReceivedPayment(0.0);
        this.clearCustomPaymentTransactions();
    }

    public void resetBalanceAndReceivedAmounts() {
        this.setBalancePayment(0.0);
        this.setReceivedPayment(0.0);
    }

    public void clearSubtotalPrice() {
        this.subTotalPrice = "";
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public String getSubTotalPrice() {
        return subTotalPrice;
    }

    public void setSubTotalPrice(String subTotalPrice) {
        this.subTotalPrice = subTotalPrice;
    }

    public void setSelectedImageView(View item) {
        this.selectedImageViewMutableLiveData.setValue(item);
    }

    public MutableLiveData<View> getSelectedImageView() {
        return this.selectedImageViewMutableLiveData;
    }

    /**
     * Folds the cart into one entry per key, with its count written onto that entry. A
     * LinkedHashSet keeps keys in first-seen order. For example, cart [A id 5, A id 5, B
     * unit-priced offline 901] gives keys {5, 901} and returns [A with count 2, B with count 1].
     * Counts are set on the cart's own entry objects, not on copies.
     */
    public List<ItemsDetails> getSelectedItemsWithoutDuplicate() {
        List<ItemsDetails> selectedItemsDetailsList = getSelectedItemsDetailsList();

        List<ItemsDetails> itemsDetails = new ArrayList<>();
        Set<Integer> mySet = new LinkedHashSet<>();


        for (ItemsDetails item : selectedItemsDetailsList) {
            if (isUnitPricedItem(item)) {
                mySet.add(item.getOfflineId());
            } else if (isOpenPricedItem(item)) {
                mySet.add(item.getOfflineId());
            } else if (isItemHasModifiersSelected(item)) {
                mySet.add(item.getOfflineId());
            } else {
                mySet.add(item.getId());
            }
        }

        for (int id : mySet) {
            int count = 0;
            for (ItemsDetails item : selectedItemsDetailsList) {
                if (isUnitPricedItem(item) && id == item.getOfflineId()) {
                    count++;
                } else if (isOpenPricedItem(item) && id == item.getOfflineId()) {
                    count++;
                } else if (isItemHasModifiersSelected(item) && id == item.getOfflineId()) {
                    count++;
                } else if (id == item.getId() && !isItemHasModifiersSelected(item)) {
                    count++;
                }
            }
            // With no match, getItemById returns a fresh empty ItemsDetails, which is added
            // without a count.
            if (count == 0) {
                itemsDetails.add(getItemById(id, selectedItemsDetailsList));
            } else {
                ItemsDetails item1 = getItemById(id, selectedItemsDetailsList);
                item1.setSelectedItems(count);
                itemsDetails.add(item1);
            }

        }

        return itemsDetails;
    }

    /**
     * Uses the same key rules as the counting loop and returns the first cart entry that matches;
     * it returns a new empty object instead of null when nothing matches.
     */
    private ItemsDetails getItemById(int id, List<ItemsDetails> selectedItemsDetailsList) {
        ItemsDetails itemsDetails = new ItemsDetails();

        for (ItemsDetails item : selectedItemsDetailsList) {
            if (isUnitPricedItem(item) && id == item.getOfflineId()) {
                return item;
            } else if (isOpenPricedItem(item) && id == item.getOfflineId()) {
                return item;
            } else if (isItemHasModifiersSelected(item) && id == item.getOfflineId()) {
                return item;
            } else if (item.getId() == id && !isItemHasModifiersSelected(item)) {
                return item;
            }
        }
        return itemsDetails;
    }

    /**
     * Requests today's orders for the stored terminal code and sub-user; the result is handled
     * inside the repository. Both stored login models must be present.
     */
    public void getOrderList() {
        AuthenticatedTerminalResponseModel loggedTerminalAuthenticatedModel = SharedPreferencesManager.getInstance().getLoggedTerminalAuthenticatedModel();

        String todayDate = DateUtil.getCurrentDate();

        repository.getOrderList(
                loggedTerminalAuthenticatedModel.getTerminal().getAuthenticatedCode(),
                SharedPreferencesManager.getInstance().getLoginTerminalResponseModel().getUser().getSubUserId(),
                todayDate
        );
    }

    public void setPaymentMethod(int paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public int getPaymentMethod() {
        return this.paymentMethod;
    }

    /**
     * Removes every cart entry that shares the given entry's key and subtracts its price per
     * match. Unit-priced and modifier-bearing entries match on offline id; others match on product
     * id and equal displayed price. For example, three plain entries of id 7 at 4.0 are all
     * removed and 12.0 is subtracted. Nothing happens unless some entry has the same product id.
     */
    public void removeItemFromSelectedList(ItemsDetails itemsDetails1) {
        List<ItemsDetails> selectedItemsDetailsList = getSelectedItemsDetailsList();
        if (isListContainItem(selectedItemsDetailsList, itemsDetails1.getId())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Subtraction runs as a separate pass before removal so each matching entry is
                // counted once. Unit-priced matches subtract only when their priceAfterUnit equals
                // the given entry's.
                selectedItemsDetailsList.stream().filter(i -> (isUnitPricedItem(itemsDetails1) && i.getOfflineId() == itemsDetails1.getOfflineId()) || (isItemHasModifiers(itemsDetails1) && i.getOfflineId() == itemsDetails1.getOfflineId()) || (!isUnitPricedItem(itemsDetails1) && !isItemHasModifiers(itemsDetails1) && i.getId().equals(itemsDetails1.getId()) && i.getDisplayedPrice().equals(itemsDetails1.getDisplayedPrice()))).forEach(itemsDetails -> {
                    if (isUnitPricedItem(itemsDetails1)) {
                        if (itemsDetails.getPriceAfterUnit().equals(itemsDetails1.getPriceAfterUnit()))
                            totalPrice = totalPrice - itemsDetails1.getPriceAfterUnit();
                    } else {
                        totalPrice = totalPrice - itemsDetails1.getDisplayedPrice();
                    }
                });
                // Removes in place from the LiveData's current list; no new value is set or posted
                // on this path.
                this.selectedItemsDetailsList.getValue().removeIf(i -> (isUnitPricedItem(itemsDetails1) && i.getOfflineId() == itemsDetails1.getOfflineId()) || (isItemHasModifiers(itemsDetails1) && i.getOfflineId() == itemsDetails1.getOfflineId()) || (!isUnitPricedItem(itemsDetails1) && !isItemHasModifiers(itemsDetails1) && i.getId().equals(itemsDetails1.getId()) && i.getDisplayedPrice().equals(itemsDetails1.getDisplayedPrice())));
            } else {
                for (ItemsDetails itemsDetails : selectedItemsDetailsList) {
                    if ((isUnitPricedItem(itemsDetails1) && itemsDetails.getOfflineId() == itemsDetails1.getOfflineId())
                            || (isItemHasModifiers(itemsDetails1) && itemsDetails.getOfflineId() == itemsDetails1.getOfflineId())
                            || (!isUnitPricedItem(itemsDetails1) && !isItemHasModifiers(itemsDetails1) && itemsDetails.getId().equals(itemsDetails1.getId()) && itemsDetails.getDisplayedPrice().equals(itemsDetails1.getDisplayedPrice()))
                    ) {
                        if (isUnitPricedItem(itemsDetails1)) {
                            if (itemsDetails.getPriceAfterUnit().equals(itemsDetails1.getPriceAfterUnit()))
                                totalPrice = totalPrice - itemsDetails1.getPriceAfterUnit();
                        } else {
                            totalPrice = totalPrice - itemsDetails1.getDisplayedPrice();
                        }
                    }
                }
                // Builds a filtered copy, refills the backing list from it and sets it as the
                // value, so observers are notified on this path; setValue needs the main thread.
                List<ItemsDetails> itemsDetailsList = new ArrayList<>();
                for (ItemsDetails i : this.selectedItemsDetailsList.getValue()) {
                    if (!((isUnitPricedItem(itemsDetails1) && i.getOfflineId() == itemsDetails1.getOfflineId())
                            || (isItemHasModifiers(itemsDetails1) && i.getOfflineId() == itemsDetails1.getOfflineId())
                            || (!isUnitPricedItem(itemsDetails1) && !isItemHasModifiers(itemsDetails1) && i.getId().equals(itemsDetails1.getId()) && i.getDisplayedPrice().equals(itemsDetails1.getDisplayedPrice())))) {
                        itemsDetailsList.add(i);
                    }
                }

                this.selectedItemsList.clear();
                this.selectedItemsList.addAll(itemsDetailsList);
                this.selectedItemsDetailsList.setValue(this.selectedItemsList);

            }
        }
    }

    /**
     * Matches on product id alone, whatever the price type or offline id.
     */
    public boolean isListContainItem(final List<ItemsDetails> selectedItemsDetailsList, final Integer itemId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return selectedItemsDetailsList.stream().filter(o -> o.getId().equals(itemId)).findFirst().isPresent();
        } else {
            for (ItemsDetails i : selectedItemsDetailsList) {
                if (i.getId() == itemId.intValue()) {
                    return true;
                }
            }
            return false;
        }
    }

    public MutableLiveData<List<ItemsDetails>> getSelectedItemsDetailsListMutable() {
        return this.selectedItemsDetailsList;
    }

    public LiveData<AuthenticatedTerminalResponseModel> authenticateTerminal(AuthenticateTerminalRequestModel authenticateTerminalRequestModel) {
        return repository.authenticateTerminal(authenticateTerminalRequestModel);
    }

    public LiveData<LoginTerminalResponseModel> loginTerminal(String authenticatedCode, String passcode) {
        return repository.loginTerminal(authenticatedCode, passcode);
    }

    /**
     * Falls back lazily to the first order type in the stored login response. It stays null when
     * that list is null or empty.
     */
    public OrderTypes getOrderTypeSelected() {
        if (this.orderTypeSelected == null) {
            List<OrderTypes> orderTypes = SharedPreferencesManager.getInstance().getLoginTerminalResponseModel().getOrderTypes();
            if (orderTypes != null && orderTypes.size() > 0)
                this.setOrderTypeSelected(orderTypes.get(0));
        }
        return this.orderTypeSelected;
    }

    public void setOrderTypeSelected(OrderTypes orderTypeSelected) {
        this.orderTypeSelected = orderTypeSelected;
    }

    public void setHoldOrderToCheckout(Order order) {
        this.holdToCheckoutOrder = order;
    }

    public Order getHoldToCheckoutOrder() {
        return this.holdToCheckoutOrder;
    }

    public LiveData<List<Order>> getOrdersLocally() {
        return repository.getOrdersLocally();
    }

    public LiveData<List<Customer>> getAllCustomersLocally() {
        return repository.getCustomersLocally();
    }

    public LiveData<Customer> getCustomerByIdLiveData(int customerId) {
        return repository.getCustomerByIdLiveData(customerId);
    }

    public LiveData<Category> getAllCategoriseAsLiveData() {
        return repository.getAllCategoriseAsLiveData();
    }

    public Category getProductsLocally() {
        return Repository.loadCategoryLocally();
    }

    /**
     * Every order is flagged unsynced before saving, including the caller's own objects.
     */
    public void saveOrdersLocally(List<Order> ordersList) {
        List<Order> ordersListLocal = markThisOrdersAsUnSynced(ordersList);
        repository.saveOrdersLocally(ordersListLocal);
    }

    public void saveCustomerLocally(List<Customer> customers) {
        repository.saveCustomerLocally(customers);
    }

    /**
     * Runs the blocking query on a one-thread executor and waits on the Future, so the caller
     * still blocks until the query ends. A failure in the query surfaces as ExecutionException.
     * Returns null when the repository supplies no Single.
     */
    public List<Order> getUnSyncedOrders() throws Exception {
        Single<List<Order>> singleLoadUnSyncedOrdersLocally = repository.loadUnSyncedOrdersLocally();

        if (singleLoadUnSyncedOrdersLocally == null)
            return null;

        List<Order> orderList;
        Callable<List<Order>> callableTask = () -> singleLoadUnSyncedOrdersLocally.blockingGet();
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        Future<List<Order>> future = executorService.submit(callableTask);
        // shutdown lets the submitted task finish and then ends the thread; a new executor is made
        // for each call.
        executorService.shutdown();

        orderList = future.get();
        return orderList;
    }

    public void getProductToSync(String authenticatedCode, boolean downloadFreshCopy) {
        repository.getProductToSync(authenticatedCode, downloadFreshCopy);
    }

    public Call<XReportResponseModel> getXReport() {
        return repository.getXReport();
    }

    public Call<ZReportResponseModel> getZReport() {
        return repository.getZReport();
    }

    public Call<CustomerListModel> getAllCustomers(Integer pageNumber) {
        return repository.getAllCustomers(pageNumber);
    }

    public Call<CustomerListModel> searchForCustomers(String searchKey) {
        return repository.searchForCustomers(searchKey);
    }

    public Call<OrderListResponseModel> getCustomerOrders(int customerId, int page) {
        return repository.getCustomerOrders(customerId, page);
    }

    public Call<GeneralUpdatesResponseModel> getGeneralUpdates() {
        return repository.getGeneralUpdates();
    }

    public Call<CustomerResponseModel> getCustomerByMobileNumber(String mobile) {
        return repository.getCustomerByMobileNumber(mobile);
    }

    public Call<CustomerResponseModel> putCustomer(Customer customer) {
        return repository.putCustomer(customer);
    }

    public Call<CustomerResponseModel> postCustomer(Customer customer) {
        return repository.postCustomer(customer);
    }

    public Call<STCPayInquiryResponseModel> paymentInquirySTC(STCPayInquiryRequestModel stcPayInquiryRequestModel) {
        return repository.paymentInquirySTC(stcPayInquiryRequestModel);
    }

    public Call<LatestVersionModel> getAppLatestAppVersion() {
        return repository.getLatestAppVersion();
    }

    public LiveData<ErrorModel> getError() {
        return repository.getErrorModel();
    }

    public void setError(MutableLiveData<ErrorModel> errorModel) {
        repository.setErrorModel(errorModel);
    }

    public MutableLiveData<Intent> getPaxIntentPrinter() {
        return this.paxIntentPrinter;
    }

    public void setPaxIntentPrinter(Intent paxIntentPrinter) {
        this.paxIntentPrinter.postValue(paxIntentPrinter);
    }

    public boolean isComFromPinpadscreen() {
        return this.isComeFromPinpadScreen;
    }

    public void setIsComeFromPinpadScreen(boolean isFromPinpadScreen) {
        this.isComeFromPinpadScreen = isFromPinpadScreen;
    }

    public String getCardScheme() {
        return this.cardScheme;
    }

    public void setCardScheme(String cardScheme) {
        this.cardScheme = cardScheme;
    }

    public MutableLiveData<Boolean> getIsAppOnlineLiveData() {
        return this.isAppOnlineLiveData;
    }

    public void setIsAppOnlineLiveData(boolean isAppOnlineLiveData) {
        this.isAppOnlineLiveData.setValue(isAppOnlineLiveData);
    }

    public MutableLiveData<Boolean> isCheckoutGrid() {
        return this.isCheckoutGrid;
    }

    public void setCheckoutGrid(boolean checkoutGrid) {
        this.isCheckoutGrid.setValue(checkoutGrid);
    }

    public Intent getApproveAndDeclinedMadaResponse() {
        return this.approveAndDeclinedMadaResponse;
    }

    public void setApproveAndDeclinedMadaResponse(Intent approveAndDeclinedMadaResponse) {
        this.approveAndDeclinedMadaResponse = approveAndDeclinedMadaResponse;
    }

    /**
     * Builds a Calendar for today's date at the configured opening time. Milliseconds keep the
     * value of the current instant. Returns null if the stored time does not match "HH:mm:ss".
     */
    public Calendar getOpeningTimeAsDate() {
        String openingTime = SharedPreferencesManager.getInstance().getLoginTerminalResponseModel().getSetting().getOpeningTime();
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        Date openingTimeAsDate;
        try {
            Calendar calendarOpening = Calendar.getInstance();
            openingTimeAsDate = sdf.parse(openingTime);
            // The parsed Date carries the epoch date, so only its hour, minute and second are
            // copied onto today's Calendar; "08:30:00" becomes today at 08:30:00.
            Calendar calendarTime = Calendar.getInstance();
            calendarTime.setTime(openingTimeAsDate);

            Calendar calendarToday = Calendar.getInstance();
            calendarOpening.set(Calendar.DAY_OF_MONTH, calendarToday.get(Calendar.DAY_OF_MONTH));
            calendarOpening.set(Calendar.HOUR_OF_DAY, calendarTime.get(Calendar.HOUR_OF_DAY));
            calendarOpening.set(Calendar.MINUTE, calendarTime.get(Calendar.MINUTE));
            calendarOpening.set(Calendar.SECOND, calendarTime.get(Calendar.SECOND));

            calendarOpening.set(Calendar.YEAR, calendarToday.get(Calendar.YEAR));
            calendarOpening.set(Calendar.MONTH, calendarToday.get(Calendar.MONTH));

            return calendarOpening;
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Runs only once the current time is past today's opening time. It then deletes local orders
     * that are synced and were created before it. With opening at 06:00 and the time now 09:00, a
     * synced order from 23:00 yesterday is deleted, one from 07:00 today is kept, and unsynced
     * orders are always kept. This method blocks on the local query.
     */
    public void deleteOrdersIfBeforeOpeningTimeAndSynced() throws Exception {

        if (DateUtil.isCurrentDateAfterDate(getOpeningTimeAsDate())) {
            List<Order> allLocalOrders = getAllLocalOrders();
            for (Order order : allLocalOrders) {
                if (order.isSynced() && isCreatedDateBeforeOpeningTimeDate(DateUtil.getDateFromString(order.getClientCreatedDate()), getOpeningTimeAsDate())) {
                    repository.deleteOrderById(order.getOfflineUniqueID());
                }
            }
        }

    }

    /**
     * Returns false when either date is null, so unparsable order dates are never deleted.
     */
    public boolean isCreatedDateBeforeOpeningTimeDate(Calendar createdDate, Calendar openingTimeDate) {
        if (createdDate == null | openingTimeDate == null)
            return false;

        if (createdDate.before(openingTimeDate)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same blocking pattern as getUnSyncedOrders: the query runs on a one-shot executor while the
     * caller waits for the result.
     */
    public List<Order> getAllLocalOrders() throws Exception {
        Single<List<Order>> singleLoadOrdersLocally = repository.loadOrdersLocally();

        Callable<List<Order>> callableTask = () -> singleLoadOrdersLocally.blockingGet();

        ExecutorService executorService = Executors.newSingleThreadExecutor();
        Future<List<Order>> future = executorService.submit(callableTask);
        executorService.shutdown();
        return future.get();
    }

    /**
     * Runs once, guarded by a stored flag. It schedules a daily unique job that starts at the next
     * opening time and replaces any job of the same name. The current activity must be a
     * MainActivity, because reconciliation is started through a cast.
     */
    public void startResetOrderTask() {
        boolean isResetOrderTaskStarted = SharedPreferencesManager.getInstance().getBoolean("is_reset_order_task_started", false);
        if (!isResetOrderTaskStarted) {
            PeriodicWorkRequest myWork = new PeriodicWorkRequest.Builder(MyResetOrderWorker.class, 1, TimeUnit.DAYS)
                    .setInitialDelay(getDiffToStartResetOrderTask(), TimeUnit.MILLISECONDS)
                    .build();
            WorkManager.getInstance(MyBaseApplication.getInstance()).enqueueUniquePeriodicWork("ResetOrderJob", ExistingPeriodicWorkPolicy.REPLACE, myWork);
            SharedPreferencesManager.getInstance().saveBoolean("is_reset_order_task_started", true);
            ((MainActivity) MyBaseApplication.getInstance().initPushCallbacksInstance().getActivity()).performReconciliation();
        }
    }

    /**
     * Milliseconds from now to the next opening time, taken as diff = now minus today's opening.
     * With opening at 06:00: at 04:00 diff is minus 2h and 2h is returned; at 09:00 diff is 3h and
     * 24h minus 3h is 21h. An exact match or any exception, such as an unparsable opening time,
     * gives 1000.
     */
    private long getDiffToStartResetOrderTask() {
        try {
            long tillNextDay = (1000 * 60 * 60 * 24);
            long openingTimeInMilliSeconds = getOpeningTimeAsDate().getTimeInMillis();
            long currentTimeInMilliSeconds = Calendar.getInstance().getTimeInMillis();
            long diff = currentTimeInMilliSeconds - openingTimeInMilliSeconds;
            if(diff < 0){
                diff = -diff;
                return diff;
            }else if (diff == 0){
                return 1000;
            }
            diff = tillNextDay - diff;
            return diff;
        }catch (Exception e){}
        return 1000;
    }

    /**
     * Changes the passed Order objects themselves; the returned list holds those same objects.
     */
    private List<Order> markThisOrdersAsUnSynced(List<Order> ordersList) {
        List<Order> listOfOrders = new ArrayList<>();
        for (Order order : ordersList) {
            order.setSynced(false);
            listOfOrders.add(order);
        }
        return listOfOrders;
    }

    /**
     * Returns 0.0 whenever NumbersUtil.isFloatingPointsOrNull returns true for the stored amount.
     */
    public Double getDiscount() {
        Double discount;
        if (NumbersUtil.isFloatingPointsOrNull(this.discount)) {
            discount = 0.0;
        } else {
            discount = this.discount;
        }
        return discount;
    }

    /**
     * Also rederives the percentage from this amount against the tax-adjusted subtotal of the
     * shared instance's total. That subtotal comes back as a String and is parsed, so it must be
     * numeric.
     */
    public void setDiscount(Double discount) {
        this.discount = discount;
        this.discountInPercentage = PriceUtil.getDiscountInPercentage(Double.parseDouble(PriceUtil.getSubTotalPriceBasedOnTaxType(ViewModel.getInstance().getTotalPrice())), discount);
    }

    public void resetDiscount() {
        this.discountInPercentage = this.discount = 0.0;
    }

    public Double getDiscountInPercentage() {
        Double discountInPercentage;
        if (NumbersUtil.isFloatingPointsOrNull(this.discountInPercentage)) {
            discountInPercentage = 0.0;
        } else {
            discountInPercentage = this.discountInPercentage;
        }
        return discountInPercentage;
    }

    public void setDiscountInPercentage(Double discountInPercentage) {
        this.discountInPercentage = discountInPercentage;
    }

    /**
     * Recomputes the discount amount from the stored percentage against the current subtotal, so
     * the percentage is what carries over as the cart total changes. Calling this rewrites both
     * discount fields. It returns the subtotal minus that amount, or 0.0 when the check flags the
     * result.
     */
    public double getPriceAfterDiscountDeducted() {
        setDiscount(PriceUtil.calculateDiscountUsingPercentage(Double.parseDouble(PriceUtil.getSubTotalPriceBasedOnTaxType(ViewModel.getInstance().getTotalPrice())), getDiscountInPercentage()));
        double priceAfterDiscountDeducted = Double.parseDouble(PriceUtil.getSubTotalPriceBasedOnTaxType(ViewModel.getInstance().getTotalPrice())) - this.discount;
        if (NumbersUtil.isFloatingPointsOrNull(priceAfterDiscountDeducted)) {
            priceAfterDiscountDeducted = 0.0;
        }
        return priceAfterDiscountDeducted;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public Customer getRetrievedCustomer() {
        return retrievedCustomer;
    }

    public void setRetrievedCustomer(Customer retrievedCustomer) {
        this.retrievedCustomer = retrievedCustomer;
    }

    /**
     * Returns the current value of the LiveData; after setCreatedCustomer that value changes only
     * once the posted update reaches the main thread.
     */
    public Customer getCreatedCustomer() {
        if (this.createdCustomer == null) {
            return null;
        } else {
            return this.createdCustomer.getValue();
        }
    }

    public MutableLiveData<Customer> getCreatedCustomerMutableLiveData() {
        if (this.createdCustomer == null) {
            return new MutableLiveData<>();
        } else {
            return this.createdCustomer;
        }
    }

    /**
     * postValue is asynchronous, so an immediate getCreatedCustomer may still return the previous
     * customer.
     */
    public void setCreatedCustomer(Customer createdCustomer) {
        if (this.createdCustomer != null) {
            this.createdCustomer.postValue(createdCustomer);
        }
    }

    public Observable<Customer> getCustomerLocallyById(int customerId) {
        return repository.loadCustomerLocally(customerId);
    }

    public boolean isOrderPrintedBefore() {
        return isOrderPrintedBefore;
    }

    public void setOrderPrintedBefore(boolean orderPrintedBefore) {
        isOrderPrintedBefore = orderPrintedBefore;
    }

    /**
     * Returns today's date when the current time is at or after today's opening time, otherwise
     * yesterday's. With opening at 04:00 and the time now 02:30, yesterday's date is returned. An
     * unparsable opening time gives today's date.
     */
    public String getBusinessDay() {
        String openingTime = SharedPreferencesManager.getInstance().getLoginTerminalResponseModel().getSetting().getOpeningTime();
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        Date openingTimeAsDate;
        try {
            Calendar calendarOpening = Calendar.getInstance();
            Calendar now = Calendar.getInstance();

            openingTimeAsDate = sdf.parse(openingTime);
            Calendar calendarTime = Calendar.getInstance();
            calendarTime.setTime(openingTimeAsDate);

            Calendar calendarToday = Calendar.getInstance();
            calendarOpening.set(Calendar.DAY_OF_MONTH, calendarToday.get(Calendar.DAY_OF_MONTH));
            calendarOpening.set(Calendar.HOUR_OF_DAY, calendarTime.get(Calendar.HOUR_OF_DAY));
            calendarOpening.set(Calendar.MINUTE, calendarTime.get(Calendar.MINUTE));
            calendarOpening.set(Calendar.SECOND, calendarTime.get(Calendar.SECOND));

            calendarOpening.set(Calendar.YEAR, calendarToday.get(Calendar.YEAR));
            calendarOpening.set(Calendar.MONTH, calendarToday.get(Calendar.MONTH));

            boolean after = now.after(calendarOpening) || now.equals(calendarOpening);

            return after ? DateUtil.getCurrentDate() : DateUtil.getOneDayBeforeToday();
        } catch (ParseException e) {
            return DateUtil.getCurrentDate();
        }
    }

    public Call<CustomerResponseModel> getCustomerByIdRemotely(String customerId) {
        return repository.getCustomerByIdRemotely(customerId);
    }

    public void sendTextsToLcd(String line1Text, String line2Text) {
        SunmiPrintHelper.getInstance().sendTextsToLcd(line1Text, line2Text);
    }

    /**
     * Calls the aggregation first only for its effect of writing counts onto cart entries, then
     * looks the id up in the backing list under the same key rules.
     */
    public ItemsDetails getItemFromCartList(int itemId) {
        getSelectedItemsWithoutDuplicate();
        return getItemById(itemId, selectedItemsList);
    }

    public Call<QuickAddItemListModel> getUniversalItemByName(String itemName) {
        return repository.getUniversalItemListUsingItemName(itemName);
    }

    public Call<QuickAddItemListModel> getUniversalItemByBarcode(String barcode) {
        return repository.getUniversalItemListUsingItemByBarcode(barcode);
    }

    public Call<PostUniversalItemResponseModel> postUniversalItem(QuickAddItemModel quickAddItemModel) {
        return repository.postUniversalItem(quickAddItemModel);
    }

    public boolean isOpenPricedItem(ItemsDetails itemsDetails) {
        return itemsDetails != null && itemsDetails.getPriceType() != null && itemsDetails.getPriceType() == PriceUtil.PriceType.OPEN;
    }

    public boolean isUnitPricedItem(ItemsDetails itemsDetails) {
        return itemsDetails != null && itemsDetails.getPriceType() != null && itemsDetails.getPriceType() == PriceUtil.PriceType.UNIT;
    }

    public Call<BrandItemResponseModel> getBrandItem(String itemName) {
        return repository.getBrandItem(itemName);
    }

    public Call<BrandItemResponseModel> postBrandItem(AppItem currentAppItem) {
        return repository.postBrandItem(currentAppItem);
    }

    public Call<BrandItemResponseModel> putBrandItem(AppItem currentAppItem) {
        return repository.putBrandItem(currentAppItem);
    }

    /**
     * Converts each item to a quick-add model and wraps them with fixed flag, message and count
     * values; an empty input gives an empty list inside the wrapper.
     */
    public QuickAddItemListModel generateListOfQuickModel(List<AppItem> mListAppItem) {
        List<QuickAddItemModel> quickAddItemModelList = new ArrayList<>();
        for (AppItem appItem : mListAppItem) {
            quickAddItemModelList.add(createQuickModel(appItem));
        }

        return new QuickAddItemListModel(true, "", "", 0, quickAddItemModelList);

    }

    /**
     * Positional constructor call: argument order must match QuickAddItemModel's constructor
     * exactly. Price, image and description are each passed twice, and every result is typed
     * BRAND.
     */
    private QuickAddItemModel createQuickModel(AppItem appItem) {
        return new QuickAddItemModel(
                appItem.getPrice(),
                appItem.getBarcode(),
                "",
                appItem.getDescription(),
                appItem.getDescription(),
                appItem.getItemImage(),
                0,
                appItem.getPrice(),
                appItem.getItemImage(),
                "",
                appItem.getItemID(),
                appItem.getName(),
                appItem.getAltName(),
                appItem.getCategoryName(),
                appItem.getAltCategoryName(),
                appItem.getSubCategoryName(),
                appItem.getAltSubCategoryName(),
                ItemType.BRAND,
                appItem.getUnit(),
                appItem.getUnitID(),
                appItem.getCategoryID(),
                appItem.getCost(),
                appItem.getUser(),
                appItem.getRowVersion(),
                appItem.getSubCategoryID(),
                appItem.getDisplayOrder(),
                appItem.getPriceType(),
                appItem.getTrackInventory(),
                appItem.getModifiers(),
                appItem.getLocationOption()
        );
    }

    public void resetCustomerObjects() {
        ViewModel.getInstance().setRetrievedCustomer(null);
        ViewModel.getInstance().setCreatedCustomer(null);
    }

    /**
     * Drops a held order's extras (discount, note, note-print flag, customers) but leaves the cart
     * and totalPrice unchanged.
     */
    public void removeSelectedHoldOrders() {
        setHoldOrderToCheckout(null);
        resetDiscount();
        setNote("");
        setNoteAcceptedToPrint(true);
        resetCustomerObjects();
    }

    public MutableLiveData<Double> getReceivedPayment() {
        return receivedPayment;
    }

    /**
     * postValue can be called from any thread, and observers see the value once the main thread
     * runs the post.
     */
    public void setReceivedPayment(Double receivedPayment) {
        this.receivedPayment.postValue(receivedPayment);
    }

    public MutableLiveData<Double> getBalancePayment() {
        return balancePayment;
    }

    public void setBalancePayment(Double paymentAfterDeduction) {
        this.balancePayment.postValue(paymentAfterDeduction);
    }

    public MutableLiveData<List<CustomPaymentsTransactionListModel>> getCustomPaymentTransactions() {
        return customPaymentTransactions;
    }

    /**
     * Posts the same backing list object each time, so observers receive one growing list.
     */
    public void addCustomPaymentTransactions(CustomPaymentsTransactionListModel customPaymentsTransactionListModel) {
        transactionListModels.add(customPaymentsTransactionListModel);
        this.customPaymentTransactions.postValue(transactionListModels);
    }

    /**
     * Removes from both the backing list and the LiveData's current list. When these are one
     * object, the second removal finds nothing. No new value is posted, so observers are not
     * notified.
     */
    public void removeCustomPaymentTransactions(CustomPaymentsTransactionListModel customPaymentsTransactionListModel) {
        if (transactionListModels != null && transactionListModels.size() > 0) {
            transactionListModels.remove(customPaymentsTransactionListModel);
        }


        if (customPaymentTransactions != null && customPaymentTransactions.getValue() != null) {
            customPaymentTransactions.getValue().remove(customPaymentsTransactionListModel);
        }
    }

    /**
     * Clears in place without posting, so observers keep the emptied list and are not notified.
     */
    public void clearCustomPaymentTransactions() {
        if (transactionListModels != null && transactionListModels.size() > 0) {
            transactionListModels.clear();
        }

        if (customPaymentTransactions != null && customPaymentTransactions.getValue() != null) {
            customPaymentTransactions.getValue().clear();
        }
    }

    /**
     * Groups split payments by payment method in first-seen order. For each record the group for
     * its method is rebuilt and stored again with the same contents. For example, [method 1 at 50,
     * method 3 at 30, method 1 at 20] gives {1: [50, 20], 3: [30]}.
     */
    public LinkedHashMap<Integer, List<CustomPaymentsTransactionListModel>> getPaymentsHashMap() {
        LinkedHashMap<Integer, List<CustomPaymentsTransactionListModel>> paymentsHashMap = new LinkedHashMap<>();
        if (this.customPaymentTransactions != null && this.customPaymentTransactions.getValue() != null && this.customPaymentTransactions.getValue().size() > 0) {
            for (CustomPaymentsTransactionListModel first : this.customPaymentTransactions.getValue()) {
                List<CustomPaymentsTransactionListModel> customPaymentsTransactionListModels = new ArrayList<>();
                for (CustomPaymentsTransactionListModel second : this.customPaymentTransactions.getValue()) {
                    // Unboxes both methods, so a record with a null payment method throws
                    // NullPointerException.
                    if (first.getPaymentMethod().intValue() == second.getPaymentMethod().intValue()) {
                        customPaymentsTransactionListModels.add(second);
                    }
                }

                paymentsHashMap.put(first.getPaymentMethod(), customPaymentsTransactionListModels);
            }

        }
        return paymentsHashMap;
    }

    /**
     * Without split-payment records, it falls back to the single method set by setPaymentMethod.
     */
    public int getWholeOrderPaymentMethod() {
        if (getPaymentsHashMap().size() > 1) {
            // more than one payment method used: mixed payment
            return 9;
        } else if (getPaymentsHashMap().size() == 1) {
            // The map has exactly one key here, so the loop returns on its first pass.
            for (int paymentMethod : getPaymentsHashMap().keySet()) {
                return paymentMethod;
            }
        }
        return this.paymentMethod;
    }

    public boolean isPaymentDoneManually() {
        return isPaymentDoneManually;
    }

    public void setPaymentDoneManually(boolean paymentDoneManually) {
        isPaymentDoneManually = paymentDoneManually;
    }

    /**
     * Deletes only unsynced local orders, on a new thread; any failure is silently dropped.
     */
    public void deleteAllOfflineOrders() {
        new Thread(() -> {
            try {
                List<Order> localOrders = getAllLocalOrders();
                for (Order order : localOrders) {
                    if (!order.isSynced()) {
                        repository.deleteOrderById(order.getOfflineUniqueID());
                    }
                }
            } catch (Exception ignored) {

            }
        }).start();
    }

    public MutableLiveData<Boolean> getCustomerAdded() {
        return customerAdded;
    }

    public void setCustomerAdded(boolean customerAdded) {
        this.customerAdded.postValue(customerAdded);
    }

    public String getAppCurrency() {
        if (appCurrency.isEmpty()) appCurrency = SharedPreferencesManager.getInstance().getCurrency();
        return appCurrency;
    }

    public boolean isNoteAcceptedToPrint() {
        return isNoteAcceptedToPrint;
    }

    public void setNoteAcceptedToPrint(boolean noteAcceptedToPrint) {
        isNoteAcceptedToPrint = noteAcceptedToPrint;
    }

    public String getCardTransactionNumber() {
        return cardTransactionNumber;
    }

    public void setCardTransactionNumber(String cardTransactionNumber) {
        this.cardTransactionNumber = cardTransactionNumber;
    }

    /**
     * True when any modifier group exists, checked or not; removeItemFromSelectedList uses this,
     * whereas aggregation uses isItemHasModifiersSelected.
     */
    public boolean isItemHasModifiers(ItemsDetails itemsDetails) {
        return itemsDetails != null && itemsDetails.getGroupModifiers() != null && itemsDetails.getGroupModifiers().size() > 0;
    }

    /**
     * True only when at least one modifier in any group is checked; null groups and null modifiers
     * are skipped.
     */
    public boolean isItemHasModifiersSelected(ItemsDetails itemsDetails) {
        if (itemsDetails != null && itemsDetails.getGroupModifiers() != null && itemsDetails.getGroupModifiers().size() > 0) {
            for (GroupModifiers groupModifiers : itemsDetails.getGroupModifiers()) {
                if (groupModifiers.getModifiers() != null) {
                    for (Modifier modifier : groupModifiers.getModifiers()) {
                        if (modifier != null && modifier.isChecked())
                            return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Checked means chosen now; selected means already counted. It adds newly checked modifiers,
     * subtracts newly unchecked ones, and adds those both checked and selected, then aligns
     * selected with checked. For example, X 2.0 newly checked, Y 1.5 newly unchecked and Z 3.0
     * already counted give 2.0 minus 1.5 plus 3.0 = 3.5. A repeat call then returns 5.0.
     */
    public double getModifiersAmount(ItemsDetails itemsDetails) {
        double modifiersAmount = 0.0;
        if (itemsDetails != null && itemsDetails.getGroupModifiers() != null && itemsDetails.getGroupModifiers().size() > 0) {
            for (GroupModifiers groupModifiers : itemsDetails.getGroupModifiers()) {
                if (groupModifiers.getModifiers() != null) {
                    for (Modifier modifier : groupModifiers.getModifiers()) {
                        if (modifier != null && modifier.isChecked() && !modifier.isSelected()) {
                            // Uses the price with VAT when prices include tax and the net price
                            // otherwise; the same choice is made in each branch.
                            modifiersAmount = modifiersAmount + (PriceUtil.isTaxIncluded() ? modifier.getPriceWithVat() : modifier.getPrice());
                            modifier.setSelected(true);
                        } else if (modifier != null && !modifier.isChecked() && modifier.isSelected()) {
                            modifiersAmount = modifiersAmount - (PriceUtil.isTaxIncluded() ? modifier.getPriceWithVat() : modifier.getPrice());
                            modifier.setSelected(false);
                        } else if (modifier != null && modifier.isChecked() && modifier.isSelected()) {
                            modifiersAmount = modifiersAmount + (PriceUtil.isTaxIncluded() ? modifier.getPriceWithVat() : modifier.getPrice());
                        }
                    }
                }
            }
        }
        return modifiersAmount;
    }

    /**
     * Searches the catalogue list set by setCheckoutListItems, not the cart; returns null when no
     * item has that id.
     */
    public ItemsDetails getItemFromProductsById(int productId) {
        for (ItemsDetails item : ViewModel.getInstance().getCheckoutListItems()) {
            if (item != null && item.getId() != null && item.getId() == productId)
                return item;
        }
        return null;
    }

    /**
     * Returns the item's own group list rather than a copy, or a new empty list when there is
     * none.
     */
    public List<GroupModifiers> getGroupModifiersListFromItem(ItemsDetails itemsDetails) {
        List<GroupModifiers> groupModifiersList = new ArrayList<>();
        return itemsDetails != null && itemsDetails.getGroupModifiers() != null && itemsDetails.getGroupModifiers().size() > 0 ? itemsDetails.getGroupModifiers() : groupModifiersList;
    }

    /**
     * Marks each modifier whose id appears among the order's modifiers as checked and selected,
     * and copies status and detail id onto it. Marked modifiers then count as already added in
     * getModifiersAmount. Unmatched modifiers are left as they were, and the passed list is
     * changed in place and returned.
     */
    public List<GroupModifiers> getCheckedGroupModifiersList(List<GroupModifiers> groupModifiersList, List<OrderModifier> orderModifiers, boolean synced) {
        for (GroupModifiers groupModifiers : groupModifiersList) {
            if (groupModifiers.getModifiers() != null) {
                for (Modifier modifier : groupModifiers.getModifiers()) {
                    if (modifier != null && orderModifiers != null && orderModifiers.size() > 0) {
                        for (OrderModifier orderModifier : orderModifiers) {
                            if (orderModifier != null && modifier.getModifierId() == orderModifier.getModifierId()) {
                                modifier.setChecked(true);
                                modifier.setStatus(orderModifier.getStatus());
                                modifier.setDetailFMId(orderModifier.getDetailFMId());
                                modifier.setSelected(true);
                                modifier.setSynced(synced);
                            }
                        }
                    }
                }
            }

        }
        return groupModifiersList;
    }

    public double getAmountToProcessingToCard() {
        return amountToProcessingToCard;
    }

    public void setAmountToProcessingToCard(double amountToProcessingToCard) {
        this.amountToProcessingToCard = amountToProcessingToCard;
    }

    /**
     * Updates each non-null customer on a new thread; the try block covers only starting the
     * thread, not the updates.
     */
    public void updateCurrentCustomersIdsWithRemoteOne(List<Customer> customerList) {
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    for (Customer customer : customerList) {
                        if (customer != null) {
                            repository.updateCustomerLocally(customer);
                        }

                    }

                }
            }).start();
        } catch (Exception e) {

        }
    }

    /**
     * The delete runs later on AsyncTask's executor and reads the field at that moment, so a
     * setImageUriForDelete call before it runs changes which content is deleted. The field is not
     * cleared afterwards.
     */
    public void deleteReceiptImagesFromDevice() {
        if (imageUriForDelete != null && !Uri.EMPTY.equals(imageUriForDelete)) {
            try {
                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        MyBaseApplication.getInstance().getApplicationContext().getContentResolver().delete(imageUriForDelete, null, null);
                    }
                });
            } catch (Exception e) {

            }
        }
    }

    public void setImageUriForDelete(Uri imageUriForDelete) {
        this.imageUriForDelete = imageUriForDelete;
    }

    /**
     * An item with the same id replaces the earlier cached one.
     */
    public void updateUnitAndUnitAmountHashMap(Item item) {
        if (item != null) {
            unitAndUnitAmountHashMap.put(item.getItemId(), item);
        }
    }

    /**
     * Never returns null: a missing id or any exception yields a new empty Item.
     */
    public Item getItemFromHashMap(int itemId) {
        try {
            if (unitAndUnitAmountHashMap.get(itemId) == null) {
                return new Item();
            } else {
                return unitAndUnitAmountHashMap.get(itemId);
            }
        } catch (Exception e) {
            return new Item();
        }
    }

    public void updateLastTransactionNumber(GeneralUpdatesResponseModel generalUpdatesResponseModel, boolean showNotSyncedMessage) {
        if (generalUpdatesResponseModel != null) {
            updateOfflineOrdersLastDeviceTransactionNumber(generalUpdatesResponseModel.getLastDeviceTransaction(), showNotSyncedMessage);
        }
    }

    /**
     * Renumbers unsynced orders to follow the server's last transaction number and stores the
     * final number. For example, with a last number of 40 and three unsynced orders whose middle
     * one failed to save, the others get 41 and 42 and 42 is stored. The unsynced query runs up to
     * three times, each a blocking call.
     */
    private void updateOfflineOrdersLastDeviceTransactionNumber(int lastDeviceTransactionNumber, boolean showNotSyncedMessage) {
        int lastTransactionNumber;
        try {
            if (getUnSyncedOrders() != null && getUnSyncedOrders().size() > 0) {
                List<Order> unSyncedOrders = getUnSyncedOrders();
                lastTransactionNumber = lastDeviceTransactionNumber;
                List<Order> listOfOrders = new ArrayList<>();
                for (Order order : unSyncedOrders)
                    if (order.getDesc() != null && order.getDesc().contains("Failed to save order")) {
                        order.setSynced(true);
                        order.setSyncStatus(200);
                        listOfOrders.add(order);
                    } else {
                        lastTransactionNumber++;
                        order.setDeviceTransactionNo(lastTransactionNumber);
                        listOfOrders.add(order);
                    }
                repository.saveOrdersLocally(listOfOrders);
            } else {
                lastTransactionNumber = lastDeviceTransactionNumber;
            }
            // On success or failure, the stored number is at least the server's number, so the
            // next offline order continues from it.
            SharedPreferencesManager.getInstance().saveInt("last_device_transaction_number", lastTransactionNumber);
        } catch (Exception e) {
            lastTransactionNumber = lastDeviceTransactionNumber;
            SharedPreferencesManager.getInstance().saveInt("last_device_transaction_number", lastTransactionNumber);
        }

        // new Handler() binds to the calling thread's Looper, so this method must run on a thread
        // that has one. After three seconds the unsynced orders are loaded again and sent in
        // batches.
        new Handler().postDelayed(() -> {
            try {
                punchBulkOrders(getUnSyncedOrders(), showNotSyncedMessage);
            } catch (Exception e) {

            }
        }, 3000);
    }

    /**
     * Runs the unsynced query up to three times; any failure counts as zero.
     */
    public int getOfflineOrdersNumber() {
        try {
            if (getUnSyncedOrders() != null && getUnSyncedOrders().size() > 0) {
                return getUnSyncedOrders().size();
            }
            return 0;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Recovers the quantity of a unit-priced order line from its price: (line price minus the sum
     * of its modifier prices) divided by the cached item's base price. For example, a line at 23.0
     * with one 3.0 modifier and a base price of 10.0 gives 2.0. Items not cached as UNIT type give
     * 0.
     */
    public double getUnitAmountFromOrderDetailedItem(OrderDetail orderDetail) {
        double unitAmount = 0.0;
        if (ViewModel.getInstance().getItemFromHashMap(orderDetail.getItemId()).getPriceType() == PriceUtil.PriceType.UNIT) {
            Item itemFromHashMap = ViewModel.getInstance().getItemFromHashMap(orderDetail.getItemId());
            double rawPriceBeforeOffer = PriceUtil.isTaxIncluded() ? itemFromHashMap.getPriceWithVAT() : itemFromHashMap.getPrice();

            try {
                // Wraps the order's modifiers in a throwaway item with one group so the cart
                // modifier checks can be reused; that single group makes isItemHasModifiers true,
                // so the modifier list size decides the branch.
                GroupModifiers groupModifiers = new GroupModifiers();
                List<Modifier> modifierList = new ArrayList<>();
                if (orderDetail.getOrderModifiers() != null && orderDetail.getOrderModifiers().size() > 0) {
                    for (OrderModifier orderModifier : orderDetail.getOrderModifiers()) {
                        Modifier modifier = new Modifier();
                        modifier.setPriceWithVat(orderModifier.getPriceWithVat());
                        modifier.setPrice(orderModifier.getPrice());
                        modifierList.add(modifier);
                    }
                }
                groupModifiers.setModifiers(modifierList);
                ItemsDetails itemsDetails = new ItemsDetails();
                List<GroupModifiers> groupModifiersList = new ArrayList<>();
                groupModifiersList.add(groupModifiers);
                itemsDetails.setGroupModifiers(groupModifiersList);

                if (ViewModel.getInstance().isItemHasModifiers(itemsDetails) && itemsDetails.getGroupModifiers().get(0).getModifiers() != null && itemsDetails.getGroupModifiers().get(0).getModifiers().size() > 0) {

                    double modifiersAmount = 0.0;
                    for (Modifier modifier : itemsDetails.getGroupModifiers().get(0).getModifiers()) {
                        modifiersAmount = modifiersAmount + (PriceUtil.isTaxIncluded() ? modifier.getPriceWithVat() : modifier.getPrice());
                    }
                    double totalPrice =  (PriceUtil.isTaxIncluded() ? orderDetail.getPriceWithVat() : orderDetail.getPrice()) - modifiersAmount;
                    unitAmount = totalPrice / rawPriceBeforeOffer;
                } else {
                    double totalPrice =  (PriceUtil.isTaxIncluded() ? orderDetail.getPriceWithVat() : orderDetail.getPrice());
                    unitAmount = totalPrice / rawPriceBeforeOffer;
                }
            } catch (Exception e) {

            }
        }
        // Returns 0 whenever PriceUtil.isFloatingPointValueOrNull returns true for the computed
        // value.
        return PriceUtil.isFloatingPointValueOrNull(unitAmount) ? 0 : unitAmount;
    }

}
