/*
 * Runs the cart screen. It lists the shared ViewModel's selected items in a RecyclerView and keeps
 * the charge button, subtotal, VAT and discount labels in step through a LiveData observer. Taps,
 * swipe menus and scans open the quantity, unit-price, open-price or modifier dialogs, and their
 * callbacks come back into this fragment to change the ViewModel. When created with the barcode
 * argument, onResume starts camera scanning, which acts on at most one decode per 1500 ms window;
 * hardware laser scans are accepted whenever the host is MainActivity. A scan either reopens the
 * quantity dialog for a line already in the cart or adds a catalogue item, and otherwise falls
 * back to the checkout search. onPause stops the window and the camera, and onDestroy releases the
 * scan sound.
 */
package com.jalroren.go.view.cart

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.hardware.Camera.CameraInfo
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import com.journeyapps.barcodescanner.camera.CameraSettings
import com.jalroren.go.MyBaseApplication
import com.jalroren.go.R
import com.jalroren.go.data.source.model.order_list.Order
import com.jalroren.go.data.source.model.product.ItemsDetails
import com.jalroren.go.utils.CameraUtils
import com.jalroren.go.utils.EventsManager
import com.jalroren.go.utils.OrderUtil
import com.jalroren.go.utils.PhoneUtils
import com.jalroren.go.utils.PriceUtil
import com.jalroren.go.utils.QRCodeUtils
import com.jalroren.go.utils.SharedPreferencesManager
import com.jalroren.go.view.MainActivity
import com.jalroren.go.view.base.view.BaseFragment
import com.jalroren.go.view.checkout.CheckoutFragment
import com.jalroren.go.view.checkout.CheckoutItemsAdapter
import com.jalroren.go.view.checkout.ItemModifiersDialog
import com.jalroren.go.view.discount.DiscountDialogFragment
import com.jalroren.go.view.openprice.OpenPriceDialogFragment
import com.jalroren.go.view.quantity.QuantityDialogFragment
import com.jalroren.go.view.unitprice.UnitPriceDialogFragment
import com.jalroren.go.view.viewmodel.ViewModel
import java.util.ArrayList
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.apache.commons.lang3.SerializationUtils

class CartFragment : BaseFragment(),
    CartItemAdapter.OnItemClickListener,
    QuantityDialogFragment.OnQuantityNumberClickListener,
    CheckoutItemsAdapter.onCheckoutItemClickListener,
    OpenPriceDialogFragment.OnOpenPriceDialogClicked,
    ItemModifiersDialog.OnItemModifierDialog,
    UnitPriceDialogFragment.OnUnitPriceQuantityClickListener {

    /**
     * The last quantity dialog opened; isQuantityDialogFragmentShown reads it so a scan does not
     * open a second dialog over one that is still visible.
     */
    var quantityDialogFragment: QuantityDialogFragment? = null
    /**
     * Replaced by refreshCartAdapter on every refresh; positions passed back from swipes and
     * dialogs index into this adapter's dataList.
     */
    var adapter: CartItemAdapter? = null
    /**
     * elapsedRealtime of the last accepted charge-button tap, used for a 2000 ms debounce.
     */
    var mLastClickTime: Long = 0
    /**
     * Loaded from shared preferences in onResume; when true, scanning a barcode already in the
     * cart opens the quantity dialog for that line instead of adding the item again.
     */
    var isQuantitySwitchEnable = false
    /**
     * Scan gate: the repeating 1500 ms runnable sets it to true and each accepted camera decode
     * sets it back to false, so at most one camera result is acted on between two ticks.
     */
    var flag: Boolean = false
    var unitPriceDialogFragment: UnitPriceDialogFragment? = null
    /**
     * Beep played on an accepted camera scan; it is released when replaced and in onDestroy.
     */
    private var scanPlayer: MediaPlayer? = null
    /**
     * Kept together with scanWindowRunnable so the repeating window can be cancelled in onPause
     * and before a new one starts.
     */
    private var scanWindowHandler: Handler? = null
    private var scanWindowRunnable: Runnable? = null

    override fun getLayoutRes(): Int {
        return R.layout.fragment_cart
    }

    /**
     * updateCartListItems runs first so the adapter exists before any swipe or observer callback
     * uses it; then swipe handling, the cart observer and the button listeners are wired.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateCartListItems()
        // Dragging is disabled (no drag directions, onMove returns false), and a left or right
        // swipe never removes the row: it asks the adapter to open that row's menu.
        val simpleItemTouchCallback: ItemTouchHelper.SimpleCallback =
            object : ItemTouchHelper.SimpleCallback(
                0,
                ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            ) {
                override fun onMove(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    target: RecyclerView.ViewHolder
                ): Boolean {
                    return false
                }

                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                    if (adapter != null) {
                        adapter?.showMenu(viewHolder.adapterPosition)
                    }
                }

                override fun getSwipeDirs(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder
                ): Int {
                    // Returning 0 while this row's menu is open stops it from being swiped again
                    // until the menu closes.
                    val position: Int = viewHolder.adapterPosition
                    if (adapter != null && adapter?.isMenuShown(position) == true) {
                        // return no swipe direction if a menu is already shown
                        return 0
                    }
                    return super.getSwipeDirs(recyclerView, viewHolder)
                }
            }

        val itemTouchHelper = ItemTouchHelper(simpleItemTouchCallback)
        itemTouchHelper.attachToRecyclerView(view.findViewById(R.id.recycler_view))

        // The observer is bound to viewLifecycleOwner, so it stops with the view; each change
        // recomputes the labels and shows the empty-cart image only when the selected list is
        // empty.
        ViewModel.getInstance().selectedItemsDetailsListMutable
            .observe(viewLifecycleOwner, Observer<List<ItemsDetails>> {
                updateLabelPrices()
                if (ViewModel.getInstance().selectedItemsDetailsList.size == 0) {
                    view.findViewById<ImageView?>(R.id.cart_empty_img)?.visibility = View.VISIBLE
                } else {
                    view.findViewById<ImageView?>(R.id.cart_empty_img)?.visibility = View.GONE
                }
            })

        view.findViewById<Button?>(R.id.cart_items_button)?.setOnClickListener {
            // Debounce: with taps at 10.0 s and 11.5 s of elapsedRealtime, the second is dropped
            // because 1.5 s is under 2000 ms.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()

            // A non-empty list stores the order type chosen in the activity spinner and opens
            // payment; an empty cart returns to checkout instead.
            if (adapter != null && adapter?.dataList != null && (adapter?.dataList?.size
                    ?: 0) > 0
            ) {
                val orderTypeSpinner = (activity as MainActivity?)?.orderTypeSpinner
                if (orderTypeSpinner?.selectedItem != null) {
                    ViewModel.getInstance()
                        .setOrderTypeSelected(
                            OrderUtil.getSelectedOrderType(
                                orderTypeSpinner?.selectedItem.toString()
                            )
                        )
                }
                // Records that payment was reached from the cart rather than from the pinpad
                // screen.
                ViewModel.getInstance().setIsComeFromPinpadScreen(false)
                (activity as MainActivity?)?.goToPaymentScreen()

            } else {
                ((MyBaseApplication.getInstance()
                    .initPushCallbacksInstance().activity) as MainActivity?)?.goToCheckoutScreen()
            }
        }

        view.findViewById<ImageView?>(R.id.iv_more)?.setOnClickListener(View.OnClickListener {
            val cartOptionsDialog: CartOptionsDialog = CartOptionsDialog(
                CartOptionsClickListener(this)
            )
            cartOptionsDialog.isCancelable = true
            // The options dialog is shown only while the activity exists and is not finishing.
            if (activity != null && activity?.isFinishing != true && activity
                    ?.supportFragmentManager != null
            ) {
                cartOptionsDialog.show(activity!!.supportFragmentManager, "cart options dialog")
            }
        })
        view.findViewById<LinearLayout?>(R.id.discount_layout)?.setOnClickListener {

        }
    }

    /**
     * A positive ViewModel discount switches to the discount view. Zero or less hides the label,
     * resets its text to add-discount in grey and hides the remove icon, which undoes the VISIBLE
     * set just before this call in updateLabelPrices.
     */
    private fun setSubtotalLabelVisibility() {
        val discountPrice = ViewModel.getInstance().discount
        if (discountPrice > 0) {
            showDiscountRemoveView()
        } else {
            requireView().findViewById<TextView?>(R.id.discount_label)?.visibility = View.GONE
            requireView().findViewById<TextView?>(R.id.discount_label)?.text =
                getString(R.string.add_discount)
            requireView().findViewById<TextView?>(R.id.discount_label)?.setTextColor(
                ContextCompat.getColor(
                    MyBaseApplication.getInstance().applicationContext,
                    R.color.grey_600
                )
            )
            requireView().findViewById<ImageView?>(R.id.remove_discount_img)?.visibility = View.GONE
        }
    }

    /**
     * Renders the label in red, bold and 14 sp as the discount word, then the percentage in
     * parentheses with a percent sign, then the amount, both formatted by PriceUtil.
     */
    private fun showDiscountRemoveView() {
        ViewModel.getInstance().priceAfterDiscountDeducted
        requireView().findViewById<ImageView?>(R.id.remove_discount_img)?.visibility = View.VISIBLE
        requireView().findViewById<TextView?>(R.id.discount_label)?.setTextColor(
            ContextCompat.getColor(
                MyBaseApplication.getInstance().applicationContext,
                R.color.order_type_red
            )
        )
        requireView().findViewById<TextView?>(R.id.discount_label)?.setTypeface(
            requireView().findViewById<TextView?>(
                R.id.discount_label
            )?.typeface, Typeface.BOLD
        )
        requireView().findViewById<TextView?>(R.id.discount_label)?.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            14f
        )
        requireView().findViewById<TextView?>(R.id.discount_label)?.text =
            "${getString(R.string.discount)} (${PriceUtil.getAmountFormattedForPresentation(
                ViewModel.getInstance().discountInPercentage
            )}%) ${
                PriceUtil.getAmountFormattedForPresentation(
                    ViewModel.getInstance().discount
                )
            }"
        // The remove icon resets the discount and recomputes the labels, which then takes the zero
        // branch of setSubtotalLabelVisibility.
        requireView().findViewById<ImageView?>(R.id.remove_discount_img)?.setOnClickListener {
            ViewModel.getInstance().resetDiscount()
            updateLabelPrices()
        }
    }

    /**
     * The dialog is seeded with the current discount percentage and the total price; its callback
     * stores a new ViewModel discount and redraws the labels.
     */
    internal fun showDiscountDialog() {
        val discountFragment = DiscountDialogFragment(object : DiscountDialogFragment.OnApplyDiscountClickListener {
            override fun onApplyClicked(qty: String, isPercentage: Boolean) {
                // In percentage mode, the discount is computed from the tax-type subtotal of
                // totalPrice and the entered percent, so that subtotal must be non-null and qty
                // must parse as a number. In amount mode, the entered value is passed through
                // getSubTotalPriceBasedOnTaxType.
                if (isPercentage) {
                    ViewModel.getInstance().discount =
                            PriceUtil.calculateDiscountUsingPercentage(
                                PriceUtil.getSubTotalPriceBasedOnTaxType(
                                    ViewModel.getInstance().totalPrice
                                )?.toDouble()!!,
                                qty.toDouble()
                            )
                } else {
                    ViewModel.getInstance().discount =
                        PriceUtil.getSubTotalPriceBasedOnTaxType(qty.toDouble())?.toDouble()
                }
                updateLabelPrices()
            }
        }, PriceUtil.getAmountFormattedForPresentation(ViewModel.getInstance().discountInPercentage),
            ViewModel.getInstance().totalPrice)
        discountFragment.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogTheme)
        if (activity != null && activity?.supportFragmentManager != null && !activity!!.isFinishing) {
            discountFragment.show(activity!!.supportFragmentManager, "discount_dialog")
        }
    }

    /**
     * This function update CartItems list adapter.
     * If the barcode scanner view is visible, the refresh is posted to a handler to sync with the scanner.
     */
    internal fun updateCartListItems() {
        // Layouts without a scanner view, and a hidden scanner, refresh at once; Handler() binds
        // to the calling thread's looper, so a visible scanner defers the rebuild to that looper's
        // next message.
        if (requireView().findViewById<DecoratedBarcodeView?>(R.id.barcode_scanner_view) == null) {
            refreshCartAdapter()
        } else {
            if (requireView().findViewById<DecoratedBarcodeView?>(R.id.barcode_scanner_view)?.visibility == View.VISIBLE) {
                val handler = Handler()
                handler.post { refreshCartAdapter() }
            } else {
                refreshCartAdapter()
            }
        }
    }

    private fun refreshCartAdapter() {

        // A new adapter is built over selectedItemsWithoutDuplicate on every call instead of
        // updating the old one, so any open row menu is dropped and positions refer to the new
        // list.
        adapter =
            CartItemAdapter(
                activity,
                ViewModel.getInstance().selectedItemsWithoutDuplicate,
                this
            )
        requireView().findViewById<RecyclerView?>(R.id.recycler_view)?.adapter = adapter

        // The layout manager is set only while the fragment is attached to an activity.
        activity?.let {
            requireView().findViewById<RecyclerView?>(R.id.recycler_view)?.layoutManager =
                LinearLayoutManager(it)
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * Confirming voids the whole hold order: its status becomes VOID, it is saved locally as a
     * one-element list, the selected hold orders are cleared and checkout opens. Cancelling calls
     * onBackPressed rather than only closing the dialog.
     */
    private fun askForOrderCancellation() {
        val builder = AlertDialog.Builder(activity as MainActivity)
        builder.setMessage(getString(R.string.cancel_order_alert_message))
            .setCancelable(false)
            .setPositiveButton(R.string.logout_ok_text) { dialog, which ->
                val holdToCheckoutOrder = ViewModel.getInstance().holdToCheckoutOrder
                holdToCheckoutOrder.status = OrderUtil.OrderStatus.VOID

                val orders = ArrayList<Order>()
                orders.add(holdToCheckoutOrder)

                ViewModel.getInstance().saveOrdersLocally(orders)

                val msg = getString(R.string.order_punched_message)
                Toast.makeText(activity as MainActivity, msg, Toast.LENGTH_SHORT).show()
                ViewModel.getInstance().removeSelectedHoldOrders()
                (MyBaseApplication.getInstance()
                    .initPushCallbacksInstance().activity as MainActivity?)?.goToCheckoutScreen()

            }
            .setNegativeButton(R.string.logout_cancel_text) { dialog, id ->
                activity?.onBackPressed()
            }
            .show()
    }

    @SuppressLint("MissingSuperCall")
    override fun updateTitle() {
        // The cast fails if the IS_BARCODE_REQUESTED argument is missing, so the fragment has to
        // be made through newInstance.
        val isBarcodeRequested = arguments?.getSerializable(IS_BARCODE_REQUESTED) as Boolean
        if (isBarcodeRequested) {
            activity?.setTitle(R.string.title_activity_checkout)
        } else {
            activity?.title =
                (MyBaseApplication.getInstance()
                    .initPushCallbacksInstance().activity)?.getString(R.string.cart_screen_title)
        }
        (activity as MainActivity?)?.showToolbar()
        (activity as MainActivity?)?.setNavigationIconBlack()
        (activity as MainActivity?)?.showOrderTypeSpinner()
        (activity as MainActivity?)?.showCheckoutActonBarItems(
            false,
            null
        )
        (activity as MainActivity?)?.showCustomerIcon()
        if ((activity as MainActivity?)?.spinner != null) {
            (activity as MainActivity?)?.setCartSpinnerStyle()
        }
        // Closes any open swipe menu whenever the title is refreshed.
        if (adapter != null && adapter?.isMenuShown() == true) {
            adapter?.closeMenu()
        }
    }

    override fun onItemClicked(item: ItemsDetails, position: Int) {
        // A null price type, or any value other than 3, opens the quantity dialog; price type 3
        // opens the unit-price dialog. Both dialogs get this fragment as listener and the row
        // position.
        if (item.getPriceType() == null  || item.getPriceType() != 3) {
            EventsManager.logEvent("CLICK_TO_QUANTITY")
            quantityDialogFragment = QuantityDialogFragment(this, position, item)
            quantityDialogFragment?.setStyle(
                DialogFragment.STYLE_NO_FRAME,
                R.style.DialogTheme
            )

            if (activity != null && activity?.supportFragmentManager != null && activity?.isFinishing != true) {
                quantityDialogFragment?.show(activity!!.supportFragmentManager, "quantity_dialog")
            }

        } else {
            EventsManager.logEvent("CLICK_TO_QUANTITY")
            unitPriceDialogFragment =
                UnitPriceDialogFragment(this, position, item)
            unitPriceDialogFragment?.setStyle(
                DialogFragment.STYLE_NO_FRAME,
                R.style.DialogTheme
            )

            if (activity != null && activity?.supportFragmentManager != null && activity?.isFinishing != true) {
                unitPriceDialogFragment?.show(activity!!.supportFragmentManager, "unit_price_dialog")
            }
        }
    }

    override fun onOpenPriceIconPressed(item: ItemsDetails?, position: Int) {
        // Only OPEN price-type items go on, and the dialog gets a deep copy made by serialization,
        // so its edits act on a copy rather than on the listed instance.
        if (item?.getPriceType() != null &&
            item != null &&
            item.getPriceType() == PriceUtil.PriceType.OPEN
        ) {
            onOpenPriceItemClicked(
                SerializationUtils.clone(item),
                position
            )
        }
    }

    override fun onDeleteIconPressed(itemsDetails: ItemsDetails?, position: Int) {
        // Deleting the only line while a hold order is being checked out asks to void the order
        // and leaves the line in place.
        if (adapter != null && adapter?.dataList != null &&
            (adapter?.dataList?.size  ?:0)
                == 1 &&
                adapter?.dataList?.size == 1 &&
            ViewModel.getInstance().holdToCheckoutOrder != null
        ) {
            askForOrderCancellation()
            return
        }
        // Otherwise the line is removed from the ViewModel, the labels are recomputed, the row is
        // removed from the adapter and the matching hold-order detail is marked deleted; position
        // must be a valid index into dataList.
        if (position >= 0 && adapter != null && adapter?.dataList != null) {
            val size = adapter?.dataList?.size
            if (size != null) {
                ViewModel.getInstance()
                    .removeItemFromSelectedList(adapter?.dataList!![position])
                updateLabelPrices()
                adapter?.removeAt(position)
                adapter?.notifyDataSetChanged()
                deleteItemFromHoldOrder(itemsDetails)
                // If that delete emptied the list, a hold order leads to the void prompt; without
                // one, the empty-cart image is shown.
                if (adapter != null && adapter?.dataList != null && adapter?.dataList?.size == 0) {
                    if (ViewModel.getInstance().holdToCheckoutOrder != null) {
                        askForOrderCancellation()
                    } else {
                        requireView().findViewById<ImageView?>(R.id.cart_empty_img)?.visibility = View.VISIBLE
                    }
                } else {
                    requireView().findViewById<ImageView?>(R.id.cart_empty_img)?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * This function marks the removed item as deleted in the hold order
     */
    private fun deleteItemFromHoldOrder(itemsDetails: ItemsDetails?) {
        // Details are matched by the item's orderDetailedId against orderDetailId, and every match
        // is marked DELETE; a null item, a missing hold order or missing details change nothing.
        val holdToCheckoutOrder = ViewModel.getInstance().holdToCheckoutOrder

        if (holdToCheckoutOrder != null && holdToCheckoutOrder.orderDetails != null) {
            val orderDetails = holdToCheckoutOrder.orderDetails
            for (orderDetail in orderDetails) {
                if (itemsDetails != null && itemsDetails.orderDetailedId == orderDetail?.orderDetailId && orderDetail != null) {
                    orderDetail.status = OrderUtil.ItemStatus.DELETE
                }
            }
        }
    }

    override fun onModifierIconClicked(item: ItemsDetails?, position: Int) {
        // Only items with group modifiers open the modifier dialog, and it works on a serialized
        // deep copy.
        if (item != null && item.getGroupModifiers() != null) {
            onItemModifierClicked(
                SerializationUtils.clone(item),
                position
            )
        }
    }

    override fun onItemLongClicked(itemsDetails: ItemsDetails?) {

    }

    override fun onSaveButtonClicked(item: ItemsDetails?) {

    }

    override fun onBrandItemSearchNotFound(itemName: String?) {

    }

    override fun onLookupItemClicked(searchKey: String) {

    }

    override fun onUnitPriceItemClicked(itemsDetails: ItemsDetails?, position: Int) {

    }

    fun showClearCartItemsAlertDialog() {
        // Clearing a cart tied to a hold order chains into the void confirmation; otherwise the
        // selected hold orders are cleared and checkout opens. The later setCancelable(true)
        // overrides the earlier false.
        val builder = AlertDialog.Builder(activity as MainActivity)
        builder.setMessage(getString(R.string.clear_cart_items_alert_message))
            .setCancelable(false)
            .setPositiveButton(R.string.logout_ok_text) { dialog, which ->
                if (ViewModel.getInstance().holdToCheckoutOrder != null) {
                    askForOrderCancellation()
                } else {
                    ViewModel.getInstance().removeSelectedHoldOrders()
                    (MyBaseApplication.getInstance()
                        .initPushCallbacksInstance().activity as MainActivity?)?.goToCheckoutScreen()
                }

            }
            .setNegativeButton(R.string.logout_cancel_text) { dialog, id ->
                dialog.dismiss()
            }.setCancelable(true)
            .show()
    }

    private fun startBarCodeScannerView() {
        // Uses the back camera with continuous focus and clears the scanner's status text before
        // decoding starts.
        val settings = CameraSettings()
        settings.requestedCameraId = CameraInfo.CAMERA_FACING_BACK
        settings.focusMode = CameraSettings.FocusMode.CONTINUOUS
        requireView().findViewById<DecoratedBarcodeView?>(R.id.barcode_scanner_view)?.barcodeView?.setCameraSettings(
            settings
        )
        requireView().findViewById<DecoratedBarcodeView?>(R.id.barcode_scanner_view)?.statusView?.text =
            ""

        val mp: MediaPlayer
        mp = MediaPlayer.create(MyBaseApplication.getInstance(), R.raw.barcode_ring)
        // The previous player is released before it is replaced, so repeated resumes do not keep
        // several players.
        scanPlayer?.release()
        scanPlayer = mp

        val handler = Handler()
        val delay = 1500

        // Any earlier window runnable is removed first; otherwise two would repost themselves side
        // by side.
        scanWindowRunnable?.let { scanWindowHandler?.removeCallbacks(it) }
        scanWindowHandler = handler
        // The runnable reposts itself every 1500 ms and reopens the gate. The first opening comes
        // 1500 ms after start, so decodes in the first 1.5 s are ignored.
        val scanWindow = object : Runnable {
            override fun run() {
                flag = true
                handler.postDelayed(this, delay.toLong())
            }
        }
        scanWindowRunnable = scanWindow
        handler.postDelayed(scanWindow, delay.toLong())

        requireView().findViewById<DecoratedBarcodeView?>(R.id.barcode_scanner_view)?.barcodeView?.decoderFactory =
            DefaultDecoderFactory(QRCodeUtils.barcodeFormats)
        // decodeContinuous reports every decode, but a result is used only while the gate is open
        // and the container's current fragment is a CartFragment. The gate closes before the
        // empty-text check, so an empty result still uses up the window.
        requireView().findViewById<DecoratedBarcodeView?>(R.id.barcode_scanner_view)?.decodeContinuous { result ->
            if (activity != null && activity?.supportFragmentManager != null) {
                val fragment: Fragment? = activity?.supportFragmentManager?.findFragmentById(R.id.fragment_container)

                if (flag && fragment is CartFragment) {
                    flag = false
                    if (TextUtils.isEmpty(result.text)) {
                        return@decodeContinuous
                    }
                    mp.start()
                    // A barcode already in the cart, with the quantity switch on, reopens the
                    // quantity dialog for that line unless one is showing; any exception while
                    // finding the item or its position is swallowed and the scan does nothing.
                    // Every other case adds the scanned item.
                    if (isItemAddedToCart(result.text) && isQuantitySwitchEnable) {
                        if (!isQuantityDialogFragmentShown) {
                            try {
                                onItemClicked(
                                    getItemWithBarcode(result.text)!!,
                                    getItemPosition(getItemWithBarcode(result.text))
                                )
                            } catch (ignore: Exception) {
                            }
                        }
                    } else {
                        addScannedItemToCartList(result.text)
                    }
                }
            }
        }
        // resume starts the camera preview and decoding with the settings above.
        requireView().findViewById<DecoratedBarcodeView?>(R.id.barcode_scanner_view)?.resume()
    }

    private fun getItemWithBarcode(barcode: String): ItemsDetails? {
        // Searches the full checkoutListItems catalogue, not the cart, comparing barcodes without
        // regard to case; items with an empty barcode are skipped, the first match wins, and no
        // match gives null.
        val itemsDetailsList = ViewModel.getInstance().checkoutListItems
        for (itemsDetails in itemsDetailsList) {
            if (itemsDetails != null && !TextUtils.isEmpty(itemsDetails.barcode) && itemsDetails.barcode.equals(
                    barcode,
                    ignoreCase = true
                )
            ) {
                // found item with barcode
                return itemsDetails
            }
        }
        return null
    }

    private fun getItemPosition(itemsDetails: ItemsDetails?): Int {
        // indexOf relies on ItemsDetails equality, so a catalogue object not equal to any cart
        // line gives -1; with no adapter, the !! throws.
        return adapter?.dataList?.indexOf(itemsDetails)!!
    }

    private fun isItemAddedToCart(barcode: String): Boolean {
        // The same case-insensitive barcode match as getItemWithBarcode, but over the adapter's
        // cart list; the adapter and its list must exist.
        val dataList = adapter?.dataList
        for (itemsDetails in dataList!!) {
            if (itemsDetails != null && !TextUtils.isEmpty(itemsDetails.barcode) && itemsDetails.barcode.equals(
                    barcode,
                    ignoreCase = true
                )
            ) {
                // found item with barcode
                return true
            }
        }
        return false
    }

    override fun onResume() {
        super.onResume()
        // In barcode mode, the scanner is shown and the title set, and the camera starts through
        // the permission check, or a toast reports that there is no camera.
        val isBarcodeRequested = arguments?.getSerializable(IS_BARCODE_REQUESTED) as Boolean
        if (isBarcodeRequested) {
            requireView().findViewById<DecoratedBarcodeView?>(R.id.barcode_scanner_view)?.visibility = View.VISIBLE

            // On the device models flagged by PhoneUtils, the scanner view's height is set to
            // SUNMI_DEVICE_HEIGHT pixels.
            if (PhoneUtils.isTModelSunmiDevices()) {
                requireView().findViewById<DecoratedBarcodeView?>(R.id.barcode_scanner_view)?.let { barcodeScannerView ->
                    val layoutParams = barcodeScannerView.layoutParams as ViewGroup.LayoutParams
                    layoutParams.height = SUNMI_DEVICE_HEIGHT
                    barcodeScannerView.layoutParams = layoutParams
                }
            }

            activity?.setTitle(R.string.title_activity_checkout)

            if (CameraUtils.checkCameraHardware(activity as Context?)) {
                requestPermission()
            } else {
                val msg = getString(R.string.no_camera_found_message)
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
            }
        }
        // Laser scans are trimmed and routed like camera scans when the container shows a
        // CartFragment, but with no window gate and no beep.
        if (activity is MainActivity) {
            (activity as MainActivity?)?.setOnBarcodeLaserListener { barcode ->
                val result = barcode.trim()
                if (activity != null && activity?.supportFragmentManager != null) {
                    val fragment: Fragment? =
                        activity?.supportFragmentManager?.findFragmentById(R.id.fragment_container)

                    if (fragment != null &&
                        fragment is CartFragment
                    ) {
                        if (TextUtils.isEmpty(result)) {
                            return@setOnBarcodeLaserListener
                        }
                        if (isItemAddedToCart(result) && isQuantitySwitchEnable) {
                            if (!isQuantityDialogFragmentShown) {
                                try {
                                    onItemClicked(
                                        getItemWithBarcode(result)!!,
                                        getItemPosition(getItemWithBarcode(result))
                                    )
                                } catch (ignore: Exception) {
                                }
                            }
                        } else {
                            addScannedItemToCartList(result)
                        }
                    }
                }
            }
        }
        // Read on every resume, defaulting to false, so a change to the setting applies the next
        // time the screen resumes.
        isQuantitySwitchEnable = SharedPreferencesManager.getInstance().getBoolean(
            "is_enable_quantity_dialog_switch",
            false
        )
    }

    override fun onPause() {
        super.onPause()
        // Stopping the window keeps the gate from reopening while paused; the camera is paused
        // only in barcode mode.
        scanWindowRunnable?.let { scanWindowHandler?.removeCallbacks(it) }
        if (requireView().findViewById<DecoratedBarcodeView?>(R.id.barcode_scanner_view) != null) {
            val isBarcodeRequested = arguments?.getSerializable(IS_BARCODE_REQUESTED) as Boolean
            if (isBarcodeRequested) {
                requireView().findViewById<DecoratedBarcodeView?>(R.id.barcode_scanner_view)
                    ?.pause()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the scan sound; nulling it keeps a later release from acting on a freed player.
        scanPlayer?.release()
        scanPlayer = null
    }

    private fun addScannedItemToCartList(barcode: String) {
        // The barcode is trimmed, and the first catalogue item whose barcode matches without
        // regard to case is handled below.
        val result = barcode.trim()
        val itemsDetailsList = ViewModel.getInstance().checkoutListItems

        for (itemsDetails in itemsDetailsList) {
            if (itemsDetails != null && !TextUtils.isEmpty(itemsDetails.barcode) && itemsDetails.barcode.equals(
                    result,
                    ignoreCase = true
                )
            ) {
                // found item with barcode
                if (itemsDetails.getPriceType() != null && itemsDetails.getPriceType() == PriceUtil.PriceType.UNIT
                ) {
                    // UNIT and OPEN price items and items with mandatory modifiers go to their
                    // dialog as a deep copy with position -1, which marks a new line. offlineId
                    // keeps only the low 32 bits of the millisecond clock, and each branch returns
                    // before the refresh.
                    val unitPriceItemsDetails: ItemsDetails =
                        SerializationUtils.clone(itemsDetails)
                    unitPriceItemsDetails.offlineId = System.currentTimeMillis().toInt()
                    onOpenPriceItemClicked(unitPriceItemsDetails, -1)
                    EventsManager.logEvent("UNIT_PRICE_ITEM_CLICKED")
                    return
                } else if (itemsDetails.getPriceType() != null && itemsDetails.getPriceType() == PriceUtil.PriceType.OPEN
                ) {
                    val openPriceItemsDetails: ItemsDetails =
                        SerializationUtils.clone(itemsDetails)
                    openPriceItemsDetails.offlineId = System.currentTimeMillis().toInt()
                    onOpenPriceItemClicked(openPriceItemsDetails, -1)
                    EventsManager.logEvent("OPEN_PRICE_ITEM_CLICKED")
                    return
                } else if (OrderUtil.isItemHasMandatoryModifiers(
                        itemsDetails
                    )
                ) {
                    val itemsDetailsMandatoryModifiers: ItemsDetails =
                        SerializationUtils.clone(itemsDetails)
                    itemsDetailsMandatoryModifiers.offlineId = System.currentTimeMillis().toInt()
                    onItemModifierClicked(itemsDetailsMandatoryModifiers, -1)
                    EventsManager.logEvent("MODIFIER_ITEM_CLICKED")
                    return
                } else if (ViewModel.getInstance().isItemHasModifiers(itemsDetails)) {
                    // Items with optional modifiers are added as a copy with a new offlineId;
                    // other items are added as the catalogue instance itself; then the list is
                    // rebuilt.
                    val itemsDetailsModifiers: ItemsDetails? =
                        SerializationUtils.clone(itemsDetails)
                    itemsDetailsModifiers?.offlineId = System.currentTimeMillis().toInt()
                    ViewModel.getInstance()
                        .addToSelectedItemsDetailsList(
                            itemsDetailsModifiers, true
                        )
                } else {
                    ViewModel.getInstance().addToSelectedItemsDetailsList(
                        itemsDetails, true
                    )
                }
                updateCartListItems()
                return
            }
        }
        // search for the scanned barcode in the checkout screen
        val checkoutFragment = (MyBaseApplication.getInstance()
            .initPushCallbacksInstance().activity as MainActivity?)?.supportFragmentManager?.
                findFragmentByTag(CheckoutFragment::class.java.name) as CheckoutFragment?
        activity?.onBackPressed()

        checkoutFragment?.searchForItems(result)
    }

    private fun requestPermission() {
        // A granted CAMERA permission starts the scanner at once; otherwise it is requested with
        // code 0, and the answer arrives in onRequestPermissionsResult.
        if (activity != null && ContextCompat.checkSelfPermission(
                activity as Context, Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {

            startBarCodeScannerView()
        } else {
            activity?.let {
                ActivityCompat.requestPermissions(
                    it,
                    arrayOf(Manifest.permission.CAMERA),
                    0
                )
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result array, which Android returns for a cancelled request, asks again; a
        // grant in the first slot starts the scanner, and a denial does nothing.
        if (requestCode == 0 && grantResults.size == 0) {
            requestPermission()
        } else if (requestCode == 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startBarCodeScannerView()
        }
    }

    /**
     * True only while the last quantity dialog has a dialog that is showing and the fragment is
     * not being removed.
     */
    private val isQuantityDialogFragmentShown: Boolean
        get() = (quantityDialogFragment?.dialog != null && quantityDialogFragment?.dialog?.isShowing == true
                && quantityDialogFragment?.isRemoving != true)

    /**
     * Each text is set in a post on its own view, so it is applied on the main thread after that
     * view's pending work.
     */
    internal fun updateLabelPrices() {
        val checkoutButtonText = requireView().findViewById<Button?>(R.id.cart_items_button)
        checkoutButtonText?.post {
            // The button shows the count of selectedItemsDetailsList, which can exceed the rows
            // shown without duplicates, and the discounted price plus its tax; for example, 90
            // after discount with a getTaxAmount of 13.5 shows 103.5 with the currency.
            val tempTotalPrice = ViewModel.getInstance().priceAfterDiscountDeducted
            val taxAmount =
                PriceUtil.getTaxAmount(tempTotalPrice)?.toDouble()
            checkoutButtonText.text =
                "${ViewModel.getInstance().selectedItemsDetailsList.size} ${MyBaseApplication.getInstance()
                    .initPushCallbacksInstance().activity
                    ?.getString(R.string.items_equal_sign_chrage_button_text)} ${PriceUtil.getAmountFormattedForPresentation(
                    tempTotalPrice + taxAmount!!
                )} ${ViewModel.getInstance().appCurrency}"
        }
        val subtotalText = requireView().findViewById<TextView?>(R.id.subtotal_label)
        subtotalText?.post {
            // The subtotal uses totalPrice before any discount, while the VAT value below uses the
            // discounted price.
            subtotalText.text = "${MyBaseApplication.getInstance()
                .initPushCallbacksInstance().activity?.getString(R.string.subtotal)}: ${
                PriceUtil.getAmountFormattedForPresentation(
                    PriceUtil.getSubTotalPriceBasedOnTaxType(
                        ViewModel.getInstance().totalPrice
                    )?.toDouble()!!
                )
            }"
        }
        val vatLabelText = requireView().findViewById<TextView?>(R.id.vat_label_text)
        vatLabelText?.post {
            requireView().findViewById<TextView?>(R.id.vat_label_text)?.text =
                "${MyBaseApplication.getInstance()
                    .initPushCallbacksInstance().activity?.getString(R.string.vat)}${PriceUtil.taxInPercentage}: "
        }
        val vatPriceText = requireView().findViewById<TextView?>(R.id.vat_value_txt)
        vatPriceText?.post {
            val totalPrice = ViewModel.getInstance().priceAfterDiscountDeducted
            requireView().findViewById<TextView?>(R.id.vat_value_txt)?.text =
                PriceUtil.getAmountFormattedForPresentation(
                    PriceUtil.getTaxAmount(totalPrice)?.toDouble()!!
                )
        }
        // The discount label is made visible and then setSubtotalLabelVisibility decides whether
        // it stays shown.
        requireView().findViewById<TextView?>(R.id.discount_label)?.let {
            it.visibility = View.VISIBLE
            setSubtotalLabelVisibility()
        }
    }

    companion object {
        /**
         * Argument key read as a Serializable and cast to Boolean in updateTitle, onResume and
         * onPause.
         */
        const val IS_BARCODE_REQUESTED = "is_barcode_requested"
        /**
         * Height in pixels given to the scanner view on the flagged device models.
         */
        private const val SUNMI_DEVICE_HEIGHT = 500

        @JvmStatic
        fun newInstance(isBarcodeScannerRequested: Boolean): Fragment {
            val args = Bundle()
            args.putSerializable(IS_BARCODE_REQUESTED, isBarcodeScannerRequested)
            val fragment = CartFragment()
            fragment.arguments = args
            return fragment
        }

    }

    override fun onOpenPriceItemClicked(itemsDetails: ItemsDetails?, position: Int) {
        // Used for both open-price and unit-price items from scans; position -1 means the item is
        // not yet a cart line.
        val openPriceDialogFragment = OpenPriceDialogFragment(itemsDetails, this, position)
        if (activity != null && activity?.isFinishing != true) {
            activity?.supportFragmentManager
                ?.run {
                    openPriceDialogFragment.show(this, "open_price_dialog")
                }
        }
    }

    override fun onItemModifierClicked(itemsDetails: ItemsDetails?, position: Int) {
        // A null item shows nothing, and the dialog is shown only while the activity is not
        // finishing.
        var itemModifiersDialog: ItemModifiersDialog? = null
        if (itemsDetails != null) {
            itemModifiersDialog =
                ItemModifiersDialog(itemsDetails, this, position)
        }
        if (activity != null && activity?.isFinishing != true)
            activity?.supportFragmentManager
                ?.run {
                    if (itemModifiersDialog != null) {
                        itemModifiersDialog.show(this, "item_modifier_dialog")
                    }
                }
    }

    override fun onSaveButtonClickedWithDisplayedPrice(
        item: ItemsDetails?,
        displayedPrice: Double?,
        position: Int
    ) {
        // For an existing line (position not -1), the old entry is removed from the ViewModel
        // first. saveDisplayedPrice then runs in GlobalScope, which is not tied to this fragment's
        // lifecycle, and receives this fragment.
        if (item != null) {
            if (position != -1) {
                ViewModel.getInstance()
                    .removeItemFromSelectedList(adapter?.dataList?.get(position))
            }
            GlobalScope.launch {
                saveDisplayedPrice(
                    item,
                    displayedPrice,
                    position,
                    item,
                    this@CartFragment
                )
            }
        }
    }

    override fun onSaveButtonClickedAndItemHasModifiers(itemsDetails: ItemsDetails?, position: Int) {
        // Reuses the modifier-icon path, so the dialog opens only if the item has group modifiers.
        onModifierIconClicked(itemsDetails, position)
    }

    override fun onSaveModifierClicked(item: ItemsDetails, position: Int) {
        if (item != null) {
            // Same order as the displayed-price save: drop the old entry for an existing line,
            // then run saveModifier in GlobalScope.
            if (position != -1) {
                ViewModel.getInstance()
                    .removeItemFromSelectedList(adapter?.dataList?.get(position))
            }
            GlobalScope.launch {
                saveModifier(
                    item,
                    item,
                    position,
                    this@CartFragment
                )
            }
        }
    }

    override fun onUnitPriceQuantityClicked(
        number: String,
        position: Int,
        item: ItemsDetails
    ) {
        // Scans pass -1, so only existing lines are updated. The line is set to one piece, and
        // priceAfterUnit equals unitAmount times the catalogue price (with VAT if tax is included)
        // plus the modifiers amount; for example, 2.5 × 4.00 + 1.00 = 11.00.
        if (position >= 0) {
            ViewModel.getInstance().removeItemFromSelectedList(item)
            adapter?.dataList?.get(position)?.selectedItems = 1
            adapter?.dataList?.get(position)?.unitAmount = number.toDouble()
            val catalogueItem = ViewModel.getInstance().getItemFromHashMap(
                item.id
            )
            val unitAmount = number.toDouble()
            val priceAfterUnit =
                if (PriceUtil.isTaxIncluded) catalogueItem?.priceWithVAT else catalogueItem?.price
            val priceAfterUnitModifierDeducted = unitAmount * priceAfterUnit!!
            val modifiersAmount: Double = ViewModel.getInstance()
                .getModifiersAmount(item)
            val modifiersAmountAfterQuantity: Double =
                priceAfterUnitModifierDeducted + modifiersAmount
            adapter?.dataList?.get(position)?.priceAfterUnit = modifiersAmountAfterQuantity

            item.priceAfterUnit = modifiersAmountAfterQuantity
            item.unitAmount = number.toDouble()
            item.selectedItems = 1
            adapter?.notifyDataSetChanged()
            // Only a positive amount re-adds the item through addUnitPriceQuantity; zero leaves it
            // removed from the ViewModel while the row stays in the adapter.
            if (number.toDouble() > 0.0) {
                GlobalScope.launch {
                    addUnitPriceQuantity(
                        item
                    )
                }
            }
        }
    }

    /**
     * This click listener will be called when user select any item quantity from quantity dialog
     */
    override fun onQuantityNumberClick(number: String, position: Int, item: ItemsDetails) {
        // The row count changes at once from number, which must parse as a whole number; only a
        // positive quantity removes the item and re-adds it through addQuantityItems, and zero
        // leaves the ViewModel untouched.
        if (position >= 0) {
            adapter?.dataList?.get(position)?.selectedItems = number.toLong()
            adapter?.notifyDataSetChanged()
            if (number.toInt() > 0) {
                ViewModel.getInstance().removeItemFromSelectedList(item)
                GlobalScope.launch {
                    addQuantityItems(
                        number,
                        item
                    )
                }

            }
        }
    }
}
