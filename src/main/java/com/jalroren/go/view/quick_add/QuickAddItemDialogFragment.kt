/*
 * A full-screen dialog shows one quick-add item, lets the user enter a price and a stock count,
 * and for non-brand items asks for a category and subcategory before sending the item to the
 * server. The QuickAddItemModel given to the constructor drives everything. onCreateView fills the
 * read-only fields from it. onViewCreated wires the listeners and observes the category list to
 * fill the two maps and the name list. showCategoryCustomDialog stores the user's picks in
 * categoryName and subCategoryName. On create, the model is updated from the inputs and turned
 * into an AppItem by createAppItem, then sent with putBrandItem for brand items or postBrandItem
 * otherwise.
 */
package com.jalroren.go.view.quick_add

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jalroren.go.MyBaseApplication
import com.jalroren.go.R
import com.jalroren.go.data.source.model.category.CategoryModel
import com.jalroren.go.domain.error.ErrorHandler
import com.jalroren.go.utils.FragmentUtil
import com.jalroren.go.utils.KeyboardUtil
import com.jalroren.go.utils.LanguageUtils
import com.jalroren.go.utils.SharedPreferencesManager
import com.jalroren.go.utils.StringUtil
import com.jalroren.go.view.MainActivity
import com.jalroren.go.view.checkout.CheckoutFragment
import com.jalroren.go.view.viewmodel.ViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * When quickAddItemModel is null, onCreate dismisses the dialog straight away, so the rest of the
 * screen expects a model to be present.
 */
class QuickAddItemDialogFragment(var quickAddItemModel: QuickAddItemModel? = null) : DialogFragment() {

    /**
     * Maps each category name to its id. The category observer fills it, and while it is empty the
     * create button stops before any request for non-brand items.
     */
    val categoryHashMap = LinkedHashMap<String, Int>()
    /**
     * Maps each category name to its subcategories, each rebuilt as a CategoryModel with only a
     * display name and an id set. The create handler searches it by name to find subCategoryID.
     */
    val subCategoryHashMap = LinkedHashMap<String, List<CategoryModel>>()
    /**
     * Ordered category names passed to CategoryListDialog. It is replaced as a whole on each
     * non-empty category emission.
     */
    var categoryStringList: MutableList<String> = ArrayList()
    /**
     * Set only by the category dialog callback. An empty or null value counts as "not selected" in
     * the create check.
     */
    var categoryName: String? = ""
    var subCategoryName: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A no-title black theme with STYLE_NORMAL makes the dialog cover the whole screen.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar)
        if (quickAddItemModel == null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_quick_add_item, container)

        if (quickAddItemModel != null) {
            view.findViewById<TextView>(R.id.item_name)?.text = quickAddItemModel?.uItemName
            if (!TextUtils.isEmpty(quickAddItemModel?.thumbnail)) {
                try {
                    Glide.with(requireContext())
                        .load(quickAddItemModel?.thumbnail)
                        .placeholder(R.drawable.ic_empty_icon)
                        .into(view.findViewById<ImageView>(R.id.item_img))
                } catch (e: Exception) {
                    view.findViewById<ImageView>(R.id.item_img).setImageResource(R.drawable.ic_empty_icon)
                }
            } else {
                view.findViewById<ImageView>(R.id.item_img).setImageResource(R.drawable.ic_empty_icon)
            }
            view.findViewById<TextView>(R.id.item_barcode_txt)?.text = quickAddItemModel?.barcode
            // The alternate name, description and alternate description go on three lines.
            // ScrollingMovementMethod lets the TextView scroll when the text is taller than the
            // view.
            view.findViewById<TextView>(R.id.item_description_txt)?.text =
                quickAddItemModel?.uItemNameAlt + "\n" + quickAddItemModel?.description + "\n" + quickAddItemModel?.descriptionAlt
            view.findViewById<TextView>(R.id.item_description_txt)?.movementMethod = ScrollingMovementMethod()

            // A suggested price of 0.0 leaves the field blank instead of showing "0.0". For
            // example, 12.5 is shown as "12.5".
            quickAddItemModel?.suggestedPrice?.toDouble()?.let {
                if (it == 0.0) {
                    view.findViewById<TextInputEditText>(R.id.editText_price)?.setText("")
                } else {
                    view.findViewById<TextInputEditText>(R.id.editText_price)?.setText(it.toString())
                }
            }
        }

        // The currency label comes from the shared ViewModel, not from the item model.
        val appCurrency = ViewModel.getInstance().getAppCurrency()
        view.findViewById<TextView>(R.id.currency_txt)?.text = appCurrency

        return view
    }

    override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /**
         * close button
         */
        requireView().findViewById<ImageView>(R.id.arrow_img)?.setOnClickListener {
            dismiss()
        }

        /**
         * remove category error message.
         */
        requireView().findViewById<TextInputEditText>(R.id.editText_category)?.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            // The category field's text is only set by the category dialog callback. So picking a
            // subcategory clears the "select category" error set by the create handler.
            override fun afterTextChanged(s: Editable?) {
                requireView().findViewById<TextInputLayout>(R.id.category_txt)?.isErrorEnabled = false
                requireView().findViewById<TextInputLayout>(R.id.category_txt)?.error = null
            }
        })

        /**
         * create button
         */
        requireView().findViewById<Button>(R.id.create_button)?.setOnClickListener {

            // Non-brand items need both a category and a subcategory. If either is missing, the
            // error shows on the category layout and no request is sent.
            if (quickAddItemModel != null && (quickAddItemModel?.itemType != ItemType.BRAND)) {
                if (StringUtil.isEmpty(categoryName) || StringUtil.isEmpty(subCategoryName)) {
                    requireView().findViewById<TextInputLayout>(R.id.category_txt)?.isErrorEnabled = true
                    requireView().findViewById<TextInputLayout>(R.id.category_txt)?.error = "select category"
                    return@setOnClickListener
                }
            }

            // The progress bar is shown before validation finishes. The early return for empty
            // categories and both network callbacks each hide it again.
            requireView().findViewById<ProgressBar>(R.id.progress_bar)?.visibility = View.VISIBLE

            quickAddItemModel?.apply {

                // An empty or non-numeric price becomes 0.0. For example, "4.75" gives 4.75 and
                // "abc" gives 0.0. The result is written back into the model, and later becomes
                // both price and locationPrice.
                suggestedPrice = (requireView().findViewById<TextInputEditText>(R.id.editText_price)?.text?.toString()?.let {
                    if (TextUtils.isEmpty(it)) 0.0 else try {
                        it.toDouble()
                    } catch (ex: NumberFormatException) {
                        0.0
                    }
                })!!
            }

            // Stock is parsed the same way. For example, "7" gives 7, while "3.5" throws
            // NumberFormatException and gives 0.
            val stock: Int? = (requireView().findViewById<TextInputEditText>(R.id.editText_stock)?.text?.toString()?.let {
                if (TextUtils.isEmpty(it)) 0 else try {
                    it.toInt()
                } catch (ex: NumberFormatException) {
                    0
                }
            })!!


            // If the category list has not arrived yet, categoryHashMap is empty and the click
            // quietly stops after hiding the progress bar.
            if (quickAddItemModel == null || quickAddItemModel?.itemType != ItemType.BRAND) {

                if (categoryHashMap.size == 0) {
                    requireView().findViewById<ProgressBar>(R.id.progress_bar)?.visibility = View.GONE
                    return@setOnClickListener
                }

                // The category id is looked up by name. The subcategory id comes from scanning
                // that category's list for a matching name, and if names repeat, the last match
                // wins. The location option, modifiers and unitId are then set to fixed values for
                // non-brand items.
                quickAddItemModel?.apply {
                    universalCategory = categoryName
                    categoryId = categoryHashMap[categoryName!!]

                    subCategoryHashMap[categoryName!!]?.forEach {
                        if (it.name == subCategoryName) {
                            this.subCategoryID = it.id
                        }
                    }
                    universalSubcategory = subCategoryName
                    locationOption = LocationOption.CURRENT.ordinal
                    modifiers = ""
                    unitId = 2
                }
            }

            // Both branches send the same AppItem shape. Only the ViewModel call changes with
            // itemType, and the model's suggestedPrice is passed as the price.
            val call: Call<BrandItemResponseModel> = if (quickAddItemModel?.itemType == ItemType.BRAND) {
                ViewModel.getInstance().putBrandItem(createAppItem(quickAddItemModel!!, quickAddItemModel?.suggestedPrice!!, stock!!))
            } else {
                ViewModel.getInstance().postBrandItem(createAppItem(quickAddItemModel!!, quickAddItemModel?.suggestedPrice!!, stock!!))
            }
            // The callbacks run asynchronously and may arrive after the view is destroyed. That is
            // why the progress bar is reached through the nullable view instead of requireView.
            call.enqueue(object : Callback<BrandItemResponseModel> {
                override fun onResponse(call: Call<BrandItemResponseModel>, response: Response<BrandItemResponseModel>) {
                    this@QuickAddItemDialogFragment.view?.findViewById<ProgressBar>(R.id.progress_bar)?.visibility = View.GONE
                    // A status of 1 in the body means success. Any other status, or a missing
                    // body, goes to the else branch.
                    if (response.body()?.status == 1) {
                        // The first component of the logged-in terminal model provides the
                        // authenticatedCode used to request a product sync, so the new item shows
                        // up in local data.
                        val (terminal) = SharedPreferencesManager.getInstance().getLoggedTerminalAuthenticatedModel()
                        ViewModel.getInstance()
                            .getProductToSync(terminal.authenticatedCode, true)

                        // The snackbar, the back-stack removal and the toolbar call are wrapped
                        // together. Any exception there is ignored, so the checkout refresh and
                        // dismiss still run.
                        try {
                            if (activity != null) {
                                val snackBar = Snackbar.make(requireActivity().window.decorView.findViewById(android.R.id.content),
                                    getString(R.string.new_item_added_to_location_message),
                                    2500).setTextColor(ContextCompat.getColor(requireActivity(), android.R.color.holo_green_dark))
                                snackBar.show()
                            }
                            FragmentUtil.removeFragmentFromBackStack(requireActivity().supportFragmentManager, QuickAddItemListFragment.newInstance(null, ""))
                            (requireActivity() as MainActivity).showToolbar()
                        } catch (ignore: Exception) {
                        }
                        // The current activity is taken from the application's push-callback
                        // instance, and CheckoutFragment is found by its class-name tag. If it
                        // exists, its search text, keyboard state and title are refreshed.
                        val mainActivity = MyBaseApplication.getInstance().initPushCallbacksInstance().activity as MainActivity?
                        val checkoutFragment = mainActivity?.supportFragmentManager?.findFragmentByTag(CheckoutFragment::class.java.name) as CheckoutFragment?
                        if (checkoutFragment !== null) {
                            checkoutFragment.resetSearchEditText()
                            checkoutFragment.adjustKeyboard()
                            checkoutFragment.updateTitle()
                        }
                        this@QuickAddItemDialogFragment.dismiss()
                    } else {
                        // On a non-success status, a toast shows the server's error description if
                        // one is present. Otherwise the dialog stays open with no message.
                        this@QuickAddItemDialogFragment.view?.findViewById<ProgressBar>(R.id.progress_bar)?.visibility = View.GONE
                        response.body()?.error?.desc?.let { desc ->
                            Toast.makeText(MyBaseApplication.getInstance().initPushCallbacksInstance().activity, desc, Toast.LENGTH_LONG).show()
                        }
                    }
                }

                // Transport failures go to ErrorHandler. The dialog stays open so the user can try
                // again.
                override fun onFailure(call: Call<BrandItemResponseModel>, t: Throwable) {
                    this@QuickAddItemDialogFragment.view?.findViewById<ProgressBar>(R.id.progress_bar)?.visibility = View.GONE
                    ErrorHandler.handleError(t)
                }
            })

        }

        // Tapping the price layout or the currency label moves focus into the price input and
        // opens the keyboard. The unit label does the same for the stock input.
        requireView().findViewById<TextInputLayout>(R.id.price_txt)?.setOnClickListener {
            requireView().findViewById<TextInputEditText>(R.id.editText_price)?.requestFocus()
            KeyboardUtil.showKeyboard(requireView().findViewById<TextInputEditText>(R.id.editText_price))
        }
        requireView().findViewById<TextView>(R.id.currency_txt)?.setOnClickListener {
            requireView().findViewById<TextInputEditText>(R.id.editText_price)?.requestFocus()
            KeyboardUtil.showKeyboard(requireView().findViewById<TextInputEditText>(R.id.editText_price))
        }
        requireView().findViewById<TextView>(R.id.modifier_txt)?.setOnClickListener {
            requireView().findViewById<TextInputEditText>(R.id.editText_stock)?.requestFocus()
            KeyboardUtil.showKeyboard(requireView().findViewById<TextInputEditText>(R.id.editText_stock))
        }


        // Brand items switch to "enable" wording and hide the category field, which matches the
        // create handler skipping category checks for BRAND. All other types show the category
        // field.
        quickAddItemModel?.itemType?.let {
            if (it == ItemType.BRAND) {

                requireView().findViewById<Button>(R.id.create_button)?.background =
                    ContextCompat.getDrawable(requireActivity(), R.drawable.rounded_primary_background)
                requireView().findViewById<Button>(R.id.create_button)?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                requireView().findViewById<Button>(R.id.create_button)?.text = getString(R.string.enable_item_button_quick_add_dialog)
                requireView().findViewById<TextView>(R.id.title)?.text = getString(R.string.enable_item_title_quick_add_dialog)
                requireView().findViewById<TextInputLayout>(R.id.category_txt)?.visibility = View.GONE

            } else {

                requireView().findViewById<Button>(R.id.create_button)?.background =
                    ContextCompat.getDrawable(requireActivity(), R.drawable.rounded_green_color)
                requireView().findViewById<Button>(R.id.create_button)?.text = getString(R.string.create_item_universal_dialog_label)
                requireView().findViewById<TextView>(R.id.title)?.text = getString(R.string.add_a_universal_item_dialog_title)
                requireView().findViewById<TextInputLayout>(R.id.category_txt)?.visibility = View.VISIBLE
            }
        }

        // The unit label keeps its layout default unless the model supplies a non-empty unit.
        if (!TextUtils.isEmpty(quickAddItemModel?.unit)) {
            requireView().findViewById<TextView>(R.id.modifier_txt)?.text = quickAddItemModel?.unit
        }

        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed. Each
        // non-empty emission rebuilds the name list and overwrites map entries by name. An empty
        // list leaves the earlier data as it is.
        ViewModel.getInstance()
            .getAllCategorise()
            .observe(viewLifecycleOwner, {
                if (it!!.size > 0) {
                    categoryStringList = ArrayList()
                    for (i in it) {
                        if (i?.name != null) {
                            categoryStringList.add(i.name!!)
                        }
                        if (i?.name != null) {
                            categoryHashMap[i.name!!] = i.id
                        }
                        val subCategoryModelList = ArrayList<CategoryModel>()
                        for (j in i.getmSubCategory()) {
                            val subCategoryLocal = CategoryModel()
                            // Subcategory names follow the app language: the English name when the
                            // language is English, otherwise alternateName.
                            val name = if (LanguageUtils.isAppLanguageEnglish()) j?.name else j?.alternateName
                            subCategoryLocal.setName(name)
                            subCategoryLocal.id = j?.subCategoryId?.toInt()!!
                            subCategoryModelList.add(subCategoryLocal)
                        }
                        if (i?.name != null) {
                            subCategoryHashMap[i.name!!] = subCategoryModelList
                        }
                    }
                }
            })

        // Long-press is disabled and a tap opens the picker, so the category text can only come
        // from a dialog selection.
        requireView().findViewById<TextInputEditText>(R.id.editText_category)?.isLongClickable = false
        requireView().findViewById<TextInputEditText>(R.id.editText_category)?.setOnClickListener {
            showCategoryCustomDialog()
        }

        val mEditTextStock = requireView().findViewById<TextInputEditText>(R.id.editText_stock)
        // Both inputs place the cursor after any prefilled text. For example, a price of "12.5"
        // puts the cursor at index 4.
        mEditTextStock?.setSelection(mEditTextStock.text?.length!!)


        val mEditTextPrice = requireView().findViewById<TextInputEditText>(R.id.editText_price)
        mEditTextPrice?.setSelection(mEditTextPrice.text?.length!!)

    }

    /**
     * Copies the model's fields into the AppItem used by both requests. itemID and uItemID both
     * come from uItemID. The price argument and locationPrice both equal suggestedPrice at the
     * call sites. The user is the logged-in terminal user's first name.
     */
    private fun createAppItem(quickAddItemModel: QuickAddItemModel, price: Double, stock: Int): AppItem {
        return AppItem(
            altCategoryName = quickAddItemModel.universalCategoryAlt,
            altName = quickAddItemModel.uItemNameAlt,
            altSubCategoryName = quickAddItemModel.universalSubcategoryAlt,
            barcode = quickAddItemModel.barcode,
            categoryID = quickAddItemModel.categoryId,
            categoryName = quickAddItemModel.universalCategory,
            cost = quickAddItemModel.cost,
            currentStock = stock,
            description = quickAddItemModel.description,
            displayOrder = quickAddItemModel.displayOrder,
            itemID = quickAddItemModel.uItemID,
            itemImage = quickAddItemModel.thumbnail,
            locationOption = quickAddItemModel.locationOption,
            price = price,
            modifiers = quickAddItemModel.modifiers,
            name = quickAddItemModel.uItemName,
            locationPrice = quickAddItemModel.suggestedPrice!!,
            priceType = quickAddItemModel.priceType,
            rowVersion = quickAddItemModel.rowVersion,
            subCategoryID = quickAddItemModel.subCategoryID,
            subCategoryName = quickAddItemModel.universalSubcategory,
            trackInventory = quickAddItemModel.trackInventory,
            uItemID = quickAddItemModel.uItemID,
            unit = quickAddItemModel.unit,
            unitID = quickAddItemModel.unitId,
            user = SharedPreferencesManager.getInstance().getLoginTerminalResponseModel()?.user?.firstName!!
        )
    }

    /**
     * Opens the category picker with the current name list and subcategory map. On selection it
     * stores both names and shows the subcategory in the field, which triggers the TextWatcher
     * that clears the error. isCancelable ends up false before show, and the picker is shown only
     * while the activity exists and is not finishing.
     */
    private fun showCategoryCustomDialog() {
        val categoryListDialog = CategoryListDialog(categoryStringList, subCategoryHashMap, object : QuickAddCategoryAdapter
        .OnCategoryClickedListener
        {
            override fun onClicked(category: String, subCategory: String) {
                categoryName = category
                subCategoryName = subCategory
                requireView().findViewById<TextInputEditText>(R.id.editText_category)?.setText(subCategory)
            }
        })
        categoryListDialog.isCancelable = true
        val activity = activity
        if (null != activity && !activity.isFinishing) {
            val fm = activity.supportFragmentManager
            categoryListDialog.isCancelable = false
            categoryListDialog.show(fm, "category_list_dialog")
        }
    }

}
