/*
 * Shows the quick-add items passed in as fragment arguments and can look up more universal items
 * from the server for the same search key. newInstance packs the model and the search key into the
 * arguments, and onViewCreated reads them and picks a mode from the first entry's type. In brand
 * mode the brand list starts capped at LIST_ITEM_LIMIT rows with a see-more link, and a lookup
 * button starts drawUniversalItems. In any other mode the brand and search sections are hidden and
 * the lookup runs at once. drawUniversalItems enqueues a Retrofit call whose callback switches the
 * progress bar, the lookup button and the universal list, and row clicks from either list come
 * back through the adapter listener and open dialogs.
 */
package com.jalroren.go.view.quick_add

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalroren.go.MyBaseApplication
import com.jalroren.go.R
import com.jalroren.go.data.source.model.product.ItemsDetails
import com.jalroren.go.domain.error.ErrorHandler
import com.jalroren.go.utils.EventsManager
import com.jalroren.go.view.MainActivity
import com.jalroren.go.view.base.view.BaseFragment
import com.jalroren.go.view.checkout.ItemDetailsDialogFragment
import com.jalroren.go.view.viewmodel.ViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as the click listener for every QuickAddItemListAdapter it creates, for both the brand list
 * and the universal list.
 */
class QuickAddItemListFragment : BaseFragment(), QuickAddItemListAdapter.OnItemClickListener {

    /**
     * Holds the most recently built adapter. Drawing the universal list overwrites the brand
     * adapter reference here, though the brand RecyclerView keeps the adapter it was given.
     */
    var adapter: QuickAddItemListAdapter? = null
    /**
     * Row cap for the brand list until see-more is tapped. Example: with 5 brand items the adapter
     * gets 2 as its limit, the count label reads 5 and see-more is shown; with 2 items see-more
     * stays gone.
     */
    val LIST_ITEM_LIMIT = 2

    override fun getLayoutRes(): Int {
        return R.layout.fragment_quick_add_item_list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The back arrow hands off to the host's back handling, and the cast expects the host to
        // be MainActivity; with no attached activity nothing happens.
        view.findViewById<ImageView>(R.id.arrow_img)?.setOnClickListener {
            (activity as MainActivity?)?.onBackPressed()
        }
        // The model may be null because newInstance accepts null. The search key is cast to a
        // non-null String, so the arguments must come from newInstance.
        val quickAddItemListModel = arguments?.getSerializable(
            QUICK_ITEM
        ) as QuickAddItemListModel?
        val searchKey = arguments?.getSerializable(
            SEARCH_KEY
        ) as String

        // Only the type of the first entry picks the mode. A null model or list is treated as
        // non-brand, so the brand section is hidden and the universal lookup starts immediately.
        if (quickAddItemListModel?.quickAddItemModelList?.get(0)?.itemType !== ItemType.BRAND) {
            hideBrandList()
            hideSearchForUniversalView()
            drawUniversalItems(searchKey)
        } else if (quickAddItemListModel != null && quickAddItemListModel.quickAddItemModelList?.get(0)?.itemType === ItemType.BRAND) {

            // The first brand adapter gets LIST_ITEM_LIMIT as its limit, not the list size.
            adapter = QuickAddItemListAdapter(activity,
                quickAddItemListModel.quickAddItemModelList, this, LIST_ITEM_LIMIT)

            view.findViewById<RecyclerView>(R.id.brand_recycler_view)?.adapter = adapter
            view.findViewById<RecyclerView>(R.id.brand_recycler_view)?.layoutManager = LinearLayoutManager(activity)
            view.findViewById<RecyclerView>(R.id.brand_recycler_view)?.isNestedScrollingEnabled = false
            view.findViewById<RecyclerView>(R.id.brand_recycler_view)?.addItemDecoration(
                DividerItemDecoration(
                    view.findViewById<RecyclerView>(R.id.brand_recycler_view)?.context,
                    DividerItemDecoration.VERTICAL
                )
            )
            adapter?.notifyDataSetChanged()
            quickAddItemListModel.let {
                // The count label shows the full list size, not the number of rows the limit lets
                // through.
                view.findViewById<TextView>(R.id.brand_items_number_value)?.text = it.quickAddItemModelList?.size?.toString()
                if (it.quickAddItemModelList != null) {
                    if (it.quickAddItemModelList!!.size > LIST_ITEM_LIMIT) {
                        view.findViewById<LinearLayout>(R.id.see_more_layout)?.visibility = View.VISIBLE
                    } else {
                        view.findViewById<LinearLayout>(R.id.see_more_layout)?.visibility = View.GONE
                    }
                }
            }

            // See-more swaps in a new adapter whose limit is the full list size, so every entry
            // can be shown, and it hides see_more_layout after the tap.
            view.findViewById<TextView>(R.id.see_more_txt)?.setOnClickListener {
                view.findViewById<LinearLayout>(R.id.see_more_layout)?.visibility = View.GONE
                adapter = QuickAddItemListAdapter(activity,
                    quickAddItemListModel.quickAddItemModelList, this, quickAddItemListModel.quickAddItemModelList!!.size)

                view.findViewById<RecyclerView>(R.id.brand_recycler_view)?.adapter = adapter
                view.findViewById<RecyclerView>(R.id.brand_recycler_view)?.layoutManager = LinearLayoutManager(activity)
                view.findViewById<RecyclerView>(R.id.brand_recycler_view)?.isNestedScrollingEnabled = false
                view.findViewById<RecyclerView>(R.id.brand_recycler_view)?.addItemDecoration(
                    DividerItemDecoration(
                        view.findViewById<RecyclerView>(R.id.brand_recycler_view)?.context,
                        DividerItemDecoration.VERTICAL
                    )
                )
                adapter?.notifyDataSetChanged()
            }

            // The progress bar is shown here. drawUniversalItems hides this button until the
            // lookup fails or answers without drawing a list.
            view.findViewById<TextView>(R.id.lookup_txt)?.setOnClickListener {
                view.findViewById<ProgressBar>(R.id.progress_bar)?.visibility = View.VISIBLE
                drawUniversalItems(searchKey)
            }
        }
    }

    /**
     * A null model opens nothing. The dialog is shown only while the activity exists and is not
     * finishing, so no dialog is attached to a closing activity.
     */
    override fun onQuickAddItemClick(model: QuickAddItemModel?) {
        var quickAddItemDialogFragment: QuickAddItemDialogFragment? = null
        if (model != null) {
            quickAddItemDialogFragment = QuickAddItemDialogFragment(
                model
            )
        }
        if (activity != null && !requireActivity().isFinishing && quickAddItemDialogFragment != null)
            quickAddItemDialogFragment.show(requireActivity().supportFragmentManager, "quick_add_item_dialog")
    }

    /**
     * Copies the model's fields into an ItemsDetails and shows it in the checkout item-details
     * dialog. The description is the four category fields joined by newlines, and because Kotlin
     * string templates print null as the text null, a missing field appears that way in its line.
     */
    override fun onQuickAddItemLongClick(model: QuickAddItemModel?) {

        val itemsDetails = ItemsDetails()

        itemsDetails.title = model?.uItemName
        itemsDetails.imageUrl = model?.thumbnail
        itemsDetails.searchName = model?.uItemNameAlt
        itemsDetails.price = model?.suggestedPrice
        itemsDetails.barcode = model?.barcode
        itemsDetails.sellsBy = model?.uBrand
        itemsDetails.id = model?.uItemID
        itemsDetails.description = "${model?.universalCategory}\n" +
                "${model?.universalSubcategory}\n" +
                "${model?.universalCategoryAlt}\n" +
                "${model?.universalSubcategoryAlt}"

        val dialogFragment = ItemDetailsDialogFragment(itemsDetails)
        if (activity != null && !requireActivity().isFinishing)
            dialogFragment.show(requireActivity().supportFragmentManager, "item_dialog")

    }

    /**
     * Looks up universal items for the search key. The lookup button is hidden first, so a second
     * lookup can't be started from it while this call runs, and the callback shows the button
     * again when the call ends without a drawn list.
     */
    private fun drawUniversalItems(itemName: String) {

        requireView().findViewById<TextView>(R.id.lookup_txt)?.visibility = View.GONE

        // Logs an analytics event with the search text before the request is sent.
        val bundle = Bundle()
        bundle.putString("LOOKUP_ITEM_NAME", itemName)
        EventsManager.logEvent("LOOKUP_UNIVERSAL_ITEM", bundle)
        // An all-digit search key is looked up as a barcode, anything else by name
        val universalItemListCall: Call<QuickAddItemListModel>?
        universalItemListCall = if (itemName.matches("[0-9]+".toRegex())) {
            // For example, 7290001 is sent as a barcode, while 12a or milk is sent as a name.
            ViewModel.getInstance().getUniversalItemByBarcode(itemName)
        } else {
            ViewModel.getInstance().getUniversalItemByName(itemName)
        }
        universalItemListCall?.enqueue(object : Callback<QuickAddItemListModel?> {
            override fun onResponse(
                call: Call<QuickAddItemListModel?>,
                response: Response<QuickAddItemListModel?>
            ) {
                // The answer can arrive after the fragment's view is destroyed. Returning here
                // keeps the requireView calls below from throwing.
                if (this@QuickAddItemListFragment.view == null) return
                // Any answer ends the search: the lookup button is back unless a list is drawn below.
                requireView().findViewById<ProgressBar>(R.id.progress_bar)?.visibility = View.GONE
                requireView().findViewById<TextView>(R.id.lookup_txt)?.visibility = View.VISIBLE
                val quickAddItemListModel = response.body()
                // Only status 1 with a non-empty list draws the universal list. A null body, or
                // any status other than 1 or 2, stops after the progress bar and button reset
                // above.
                if (quickAddItemListModel != null && quickAddItemListModel.responseStatusID == 1) {
                    if (response.body()?.quickAddItemModelList != null) {
                        // An empty result only ends the search, as above.
                        if (response.body()!!.quickAddItemModelList!!.isNotEmpty()) {
                            // A list is about to be drawn, so the button shown a few lines up is
                            // hidden again.
                            requireView().findViewById<TextView>(R.id.lookup_txt)?.visibility = View.GONE
                            requireView().findViewById<RecyclerView>(
                                R.id.universal_recycler_view)
                                ?.visibility = View.VISIBLE
                            requireView().findViewById<ProgressBar>(
                                R.id.progress_bar)?.visibility =
                                View.GONE
                            requireView().findViewById<RecyclerView>(
                                        R.id.universal_recycler_view)?.isNestedScrollingEnabled = false

                            requireView().findViewById<TextView>(R.id.universal_number_value)
                                    ?.visibility = View.VISIBLE
                            requireView().findViewById<TextView>(
                                R.id.universal_items_number_title)?.visibility =
                                View.VISIBLE
                            // The universal adapter gets the full result size as its limit, so
                            // this list has no see-more cap.
                            adapter = if (response.body() != null && response.body()!!.quickAddItemModelList!=null) {
                                QuickAddItemListAdapter(
                                    activity,
                                    response.body()?.quickAddItemModelList,
                                    this@QuickAddItemListFragment,
                                    response.body()?.quickAddItemModelList!!.size
                                )
                            } else{
                                null
                            }
                            // Stable ids are set before the adapter is attached, because
                            // RecyclerView refuses the change once the adapter has registered
                            // observers.
                            adapter?.setHasStableIds(true)
                            requireView().findViewById<RecyclerView>(
                                R.id.universal_recycler_view)?.adapter =
                                adapter

                            requireView().findViewById<RecyclerView>(
                                R.id.universal_recycler_view)?.layoutManager =
                                LinearLayoutManager(activity)

                            requireView().findViewById<RecyclerView>(
                                R.id.universal_recycler_view)?.isNestedScrollingEnabled = false

                            requireView().findViewById<RecyclerView>(
                                R.id.universal_recycler_view)?.addItemDecoration(
                                DividerItemDecoration(
                                    requireView().findViewById<RecyclerView>(R.id.brand_recycler_view)
                                        ?.context,
                                    DividerItemDecoration.VERTICAL
                                )
                            )
                            adapter?.notifyDataSetChanged()
                            response.body()?.let {
                                // Shows the result size, for example 3 for three returned items.
                                requireView().findViewById<TextView>(R.id.universal_number_value)
                                        ?.text = it.quickAddItemModelList?.size.toString()
                            }
                        }
                    }
                } else {
                    // Status 2 also shows the no-items message.
                    if (response.body() != null && quickAddItemListModel?.responseStatusID == 2
                    ) {
                        requireView().findViewById<ProgressBar>(R.id.progress_bar)?.visibility =
                            View.GONE

                        requireView().findViewById<TextView>(
                            R.id.lookup_txt)?.visibility = View.VISIBLE
                        // Status 2 takes the tracked activity from the application's push
                        // callbacks only to read the message string. If no activity is tracked,
                        // the toast is skipped; otherwise it is shown through the application
                        // context.
                        val activity = MyBaseApplication.getInstance().initPushCallbacksInstance().activity
                        activity?.let {
                            Toast.makeText(
                                MyBaseApplication.getInstance().applicationContext,
                                it.getString(R.string.no_items_found_in_universal_alert_message),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
            }

            // Covers network and response-parsing failures. The view is reached with ?. because it
            // may already be gone, the progress bar and lookup button are reset, and the error
            // goes to the shared ErrorHandler.
            override fun onFailure(
                call: Call<QuickAddItemListModel?>,
                t: Throwable
            ) {
                this@QuickAddItemListFragment.view?.findViewById<ProgressBar>(R.id.progress_bar)?.visibility =
                    View.GONE

                this@QuickAddItemListFragment.view?.findViewById<TextView>(R.id.lookup_txt)?.visibility = View.VISIBLE

                ErrorHandler.handleError(t)
            }
        })
    }

    /**
     * Hides every part of the brand section. It is used only in non-brand mode, before the lookup
     * starts.
     */
    private fun hideBrandList() {
        requireView().findViewById<RecyclerView>(R.id.brand_recycler_view)?.visibility = View.GONE
        requireView().findViewById<TextView>(R.id.brand_list_title)?.visibility = View.GONE
        requireView().findViewById<TextView>(R.id.brand_items_number_title)?.visibility = View.GONE
        requireView().findViewById<TextView>(R.id.brand_items_number_value)?.visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.see_more_layout)?.visibility = View.GONE
    }

    /**
     * Used together with hideBrandList in non-brand mode, where the lookup starts without a tap.
     */
    private fun hideSearchForUniversalView() {
        requireView().findViewById<LinearLayout>(R.id.search_for_universal_items_layout)?.visibility = View.GONE
    }

    /**
     * Argument keys shared by newInstance, which writes them, and onViewCreated, which reads them.
     */
    companion object {
        const val QUICK_ITEM = "quick_item"
        const val SEARCH_KEY = "search_key"

        /**
         * Creates the fragment with both arguments set. The model may be null, but the search key
         * must be present, since onViewCreated casts it to a non-null String.
         */
        fun newInstance(
            quickAddItemListModel: QuickAddItemListModel?,
            searchKey: String
        ): QuickAddItemListFragment {
            val quickAddItemListFragment = QuickAddItemListFragment()
            val args = Bundle()
            args.putSerializable(QUICK_ITEM, quickAddItemListModel)
            args.putSerializable(SEARCH_KEY, searchKey)
            quickAddItemListFragment.arguments = args
            return quickAddItemListFragment
        }
    }

    /**
     * Hides the host's toolbar each time the fragment resumes while it is added and visible. The
     * cast expects the host to be MainActivity.
     */
    override fun onResume() {
        super.onResume()

        if (isAdded && isVisible) {
            (activity as MainActivity).hideToolbar()
        }
    }
}
