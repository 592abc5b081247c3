/*
 * Shows the checkout product catalogue as a grid or a list. Each tap is routed to a listener
 * callback or added straight to the shared ViewModel selection. A single adapter-wide isGrid flag
 * decides both the row layout and which view ids each holder reads. The adapter keeps a full
 * itemsList and a filtered list that BaseAdapter displays through setDataList. Its Filter matches
 * text against title, search name and barcode. When a preference is on, the Filter also prepends a
 * synthetic "lookup" row to a partial match and reports empty searches through
 * onBrandItemSearchNotFound. The last query string is kept in searchKey, so a tap on the lookup
 * row can pass it back to the listener.
 */
package com.jalroren.go.view.checkout;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.jalroren.go.R;
import com.jalroren.go.data.source.model.product.ItemsDetails;
import com.jalroren.go.utils.EventsManager;
import com.jalroren.go.utils.LanguageUtils;
import com.jalroren.go.utils.MyBounceInterpolator;
import com.jalroren.go.utils.OrderUtil;
import com.jalroren.go.utils.PriceUtil;
import com.jalroren.go.utils.SharedPreferencesManager;
import com.jalroren.go.view.base.adapter.BaseAdapter;
import com.jalroren.go.view.base.adapter.BaseViewHolder;
import com.jalroren.go.view.viewmodel.ViewModel;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.SerializationUtils;

public class CheckoutItemsAdapter extends BaseAdapter<ItemsDetails> implements Filterable  {
    Context context;
    /**
     * Last text given to the filter, or "" before any filtering or for a null query; handed to
     * onLookupItemClicked when the lookup row is tapped.
     */
    String searchKey;


    public interface onCheckoutItemClickListener {
        void onItemLongClicked(ItemsDetails item);
        void onItemModifierClicked(ItemsDetails item, int adapterPosition);
        void onUnitPriceItemClicked(ItemsDetails item, int adapterPosition);
        void onLookupItemClicked(String searchKey);
        void onBrandItemSearchNotFound(String query);
        void onOpenPriceItemClicked(ItemsDetails item, int adapterPosition);

    }

    List<ItemsDetails> selectedList;
    /**
     * Full unfiltered catalogue, the same list instance passed to the constructor; every search
     * filters from this list, never from the filtered one.
     */
    List<ItemsDetails> itemsList;

    /**
     * Rows currently shown; starts as the same instance as itemsList and is replaced by each
     * publishResults.
     */
    List<ItemsDetails> filteredCategoryModelList;
    onCheckoutItemClickListener listener;

    /**
     * Must stay fixed for the adapter's lifetime: getHolderResourceId and ViewHolder both read it,
     * and a mismatch would make findViewById return nulls.
     */
    boolean isGrid = false;

    /**
     * data becomes the displayed list, the filter source and the filtered list at once, so no copy
     * is made.
     */
    public CheckoutItemsAdapter(Context context, List<ItemsDetails> data , onCheckoutItemClickListener listener, boolean isGrid) {
        super(context);
        this.context = context;
        this.filteredCategoryModelList = data;
        setDataList(data);
        this.itemsList = data;
        selectedList = new ArrayList<>();
        this.listener = listener;
        this.isGrid = isGrid;
        this.searchKey="";

    }

    @Override
    protected BaseViewHolder getHolderInstance(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected int getHolderResourceId() {
        if(isGrid){
            return R.layout.list_item_checkout_grid_view;
        }else{
            return R.layout.list_item_checkout_list_view;
        }
    }

    public class ViewHolder extends BaseViewHolder<ItemsDetails> {
        public TextView title;
        public TextView price;
        public ImageView thumbnail;
        public CardView card;
        public LinearLayout normalLinearLayout;
        public RelativeLayout normalRelativeLayout;
        public TextView lookupTextView;

        public ViewHolder(View itemView) {
            super(itemView);

            // Only one of normalLinearLayout or normalRelativeLayout is looked up, and the other
            // stays null, so any code touching them must branch on isGrid the same way.
            if(isGrid){
                this.thumbnail = (ImageView) itemView.findViewById(R.id.iv_item);
                this.title = (TextView) itemView.findViewById(R.id.tv_item_title);
                this.price = (TextView) itemView.findViewById(R.id.tv_item_price);
                this.card = (CardView) itemView.findViewById(R.id.cardview);
                this.lookupTextView = itemView.findViewById(R.id.lookup_text);
                this.normalLinearLayout = itemView.findViewById(R.id.normal_linear_layout);
            }else{
                this.thumbnail = (ImageView) itemView.findViewById(R.id.item_img_iv);
                this.title = (TextView) itemView.findViewById(R.id.item_name_txt);
                this.price = (TextView) itemView.findViewById(R.id.item_price_txt);
                this.card = (CardView) itemView.findViewById(R.id.card_view);
                this.lookupTextView = itemView.findViewById(R.id.lookup_text);
                this.normalRelativeLayout = itemView.findViewById(R.id.normal_item_relative_layout);
            }
        }

        @Override
        public void bindViewData(ItemsDetails item, int position) {
            title.setText(item.getTitle());

            // Price type 2, the code routed to onOpenPriceItemClicked, gets a double-circle icon
            // and type 3, routed to onUnitPriceItemClicked, a unit-price icon. The icon goes in
            // the left slot when the app language is English and in the right slot otherwise.
            if(item.getPriceType() != null && item.getPriceType().intValue() == 2){
                if(LanguageUtils.isAppLanguageEnglish()){
                    price.setCompoundDrawablesWithIntrinsicBounds( R.drawable.ic_circle_double, 0, 0, 0);
                }else{
                    price.setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.drawable.ic_circle_double, 0);
                }
            }else{
                if(item.getPriceType() != null && item.getPriceType().intValue() == 3){
                    if(LanguageUtils.isAppLanguageEnglish()){
                        price.setCompoundDrawablesWithIntrinsicBounds( R.drawable.ic_unit_price, 0, 0, 0);
                    }else{
                        price.setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.drawable.ic_unit_price, 0);
                    }
                }else{
                    // Explicitly cleared because holders are recycled; otherwise a plain item
                    // could show the icon of the row previously bound here.
                    price.setCompoundDrawablesWithIntrinsicBounds( 0, 0, 0, 0);
                }
            }
            price.setText(PriceUtil.getAmountFormattedForPresentation(item.getDisplayedPrice()) + " " + ViewModel.getInstance().getAppCurrency());

            // Glide loads asynchronously with a placeholder. The catch only covers failures thrown
            // while the request is being set up, where it shows the empty icon on the drawer
            // background colour.
            if(!TextUtils.isEmpty(item.getImageUrl())){
                try{
                    Glide.with(context).load(item.getImageUrl())
                            .placeholder(R.drawable.ic_empty_icon)
                            .dontAnimate()
                            .into(thumbnail);
                }catch (Exception e){
                    thumbnail.setImageResource(R.drawable.ic_empty_icon);
                    thumbnail.setBackgroundColor(context.getResources().getColor(R.color.drawer_bg));
                }

            }else{
                // Cancels any load still pending for this recycled ImageView, so an earlier row's
                // image can't arrive late on an item with no URL.
                Glide.with(context).clear(thumbnail);
            }

            // Taps are resolved in a fixed order, each branch returning or else-ing out. A lookup
            // row passes searchKey, type 3 goes to unit price, type 2 to open price, and mandatory
            // modifiers to the modifier screen. Anything else is added directly to the selection.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if(mBusinessObject.isLookupSearchItem()){
                        listener.onLookupItemClicked(searchKey);
                        return;
                    }

                    if(item.getPriceType() != null && item.getPriceType().intValue() == 3){
                        // The listener gets a deep serialized copy, so edits to price or modifiers
                        // don't touch the catalogue item. Its offlineId is the millisecond clock
                        // cast to int, which keeps only the low 32 bits and can be negative.
                        ItemsDetails cloned = (ItemsDetails) SerializationUtils.clone(item);
                        cloned.setOfflineId((int) System.currentTimeMillis());
                        listener.onUnitPriceItemClicked(cloned, position);
                        EventsManager.Companion.logEvent("UNIT_PRICE_ITEM_CLICKED");
                        return;
                    }

                    if(item.getPriceType() != null &&
                            item.getPriceType().intValue() == 2){
                        ItemsDetails cloned = (ItemsDetails) SerializationUtils.clone(item);
                        cloned.setOfflineId((int) System.currentTimeMillis());
                        listener.onOpenPriceItemClicked(cloned, position);
                        EventsManager.Companion.logEvent("OPEN_PRICE_ITEM_CLICKED");
                        return;
                    }


                    if( OrderUtil.Companion.isItemHasMandatoryModifiers(item)){
                        ItemsDetails cloned = (ItemsDetails) SerializationUtils.clone(item);
                        cloned.setOfflineId((int) System.currentTimeMillis());
                        listener.onItemModifierClicked(cloned, position);
                        EventsManager.Companion.logEvent("MODIFIER_ITEM_CLICKED");
                    }else{
                        // Records the tapped view in the shared ViewModel: the whole card in grid
                        // mode, just the thumbnail in list mode.
                        if(isGrid){
                            ViewModel.getInstance().setSelectedImageView(card);
                        }else{
                            ViewModel.getInstance().setSelectedImageView(thumbnail);
                        }

                        // Items that can carry modifiers are added as separate clones with their
                        // own offlineId. Items without modifiers are added as the shared catalogue
                        // instance itself.
                        if (ViewModel.getInstance().isItemHasModifiers(item)) {
                            ItemsDetails clonedWithModifiers = (ItemsDetails) SerializationUtils.clone(item);
                            clonedWithModifiers.setOfflineId((int) System.currentTimeMillis());
                            ViewModel.getInstance().addToSelectedItemsDetailsList(clonedWithModifiers, false);
                        } else {
                            ViewModel.getInstance().addToSelectedItemsDetailsList(item, false);
                        }

                        // The bounce starts 500 ms later on this row's itemView. Handler() binds
                        // to the current thread's looper, which is the UI thread inside onClick.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                bubbleCardItem(itemView);
                            }
                        }, 500);
                    }
                }
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // The lookup row consumes the long-press without notifying the listener,
                    // because it is an empty placeholder with no real item data.
                    if(mBusinessObject.isLookupSearchItem()) return true;
                    listener.onItemLongClicked(item);
                    return true;
                }
            });

            // Both branches set visibility explicitly, so a recycled holder never keeps the
            // lookup-row state of a previous binding.
            if(mBusinessObject.isLookupSearchItem()){
                lookupTextView.setVisibility(View.VISIBLE);
                if(isGrid){
                    normalLinearLayout.setVisibility(View.GONE);
                }else{
                    normalRelativeLayout.setVisibility(View.GONE);
                }
            }else{
                lookupTextView.setVisibility(View.GONE);
                if(isGrid){
                    normalLinearLayout.setVisibility(View.VISIBLE);
                }else{
                    normalRelativeLayout.setVisibility(View.VISIBLE);
                }
            }
        }

        private void bubbleCardItem(View view) {
            final Animation myAnim = AnimationUtils.loadAnimation(context, R.anim.bounce);
            // Use bounce interpolator with amplitude 0.2 and frequency 10
            MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 10);
            myAnim.setInterpolator(interpolator);
            view.startAnimation(myAnim);
        }
    }

    @Override
    public Filter getFilter() {
        // A new Filter is created on every call, so callers should keep one instance if they want
        // filter requests to replace each other.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Android runs performFiltering on a worker thread, so searchKey is written there
                // and read later on the UI thread when the lookup row is clicked.
                searchKey = charSequence == null ? "" : charSequence.toString();
                List<ItemsDetails> filteredList = new ArrayList<>();
                // An empty query returns itemsList itself, not a copy. Its size therefore equals
                // the full list, and publishResults never inserts the lookup row into the master
                // list.
                if (TextUtils.isEmpty(charSequence)) {
                    filteredList = itemsList;
                } else {
                    for (ItemsDetails item : itemsList) {
                        // Case-insensitive substring match on title, search name or barcode; only
                        // the barcode test trims both sides. For example, the query " 12" matches
                        // barcode "0123" through the trimmed barcode check.
                        if (item.getTitle().toLowerCase().contains(charSequence.toString().toLowerCase())
                                || item.getSearchName().toLowerCase().contains(charSequence.toString().toLowerCase())
                                || item.getBarcode().trim().toLowerCase().contains(charSequence.toString().trim().toLowerCase()) ) {
                            filteredList.add(item);
                        }
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;

            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The lookup row is prepended only for a non-empty but partial match with the
                // preference on. For example, 50 items where 3 match show 4 rows, with the lookup
                // row at index 0.
                filteredCategoryModelList = (List<ItemsDetails>) filterResults.values;
                if (filteredCategoryModelList != null && filteredCategoryModelList.size() > 0
                        && itemsList != null && filteredCategoryModelList.size() < itemsList.size()
                        && SharedPreferencesManager.getInstance().getBoolean("IS_LOOKUP_ITEM_IN_SEARCH_ENABLED", false)){
                    ItemsDetails lookupSearchItem = new ItemsDetails();
                    lookupSearchItem.setLookupSearchItem(true);
                    filteredCategoryModelList.add(0, lookupSearchItem);
                }
                setDataList(filteredCategoryModelList);
                notifyDataSetChanged();
                // With the preference on, an empty result reports the query text, or null for a
                // null query. Any match reports null, which the listener can use to clear its
                // not-found state.
                if(SharedPreferencesManager.getInstance().getBoolean("IS_LOOKUP_ITEM_IN_SEARCH_ENABLED", false)){
                    if(((List<ItemsDetails>) filterResults.values).isEmpty()){
                        listener.onBrandItemSearchNotFound(java.util.Objects.toString(charSequence, null));
                    }else{
                        listener.onBrandItemSearchNotFound(null);
                    }
                }

            }
        };
    }
}
