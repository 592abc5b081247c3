/*
 * Shows cart lines in a list and runs a per-row action menu. The adapter holds the ItemsDetails
 * rows through BaseAdapter, and each row carries a show-menu flag. showMenu, closeMenu and the
 * isMenuShown checks read and write those flags, then refresh the list so every visible row
 * rebinds. ViewHolder.bindViewData fills one row from its ItemsDetails and the shared ViewModel
 * item data, picks colors by price type, refund state and menu state, and sends taps to the
 * OnItemClickListener given at construction.
 */
package com.jalroren.go.view.cart;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalroren.go.R;
import com.jalroren.go.data.source.model.product.Item;
import com.jalroren.go.data.source.model.product.ItemsDetails;
import com.jalroren.go.utils.EventsManager;
import com.jalroren.go.utils.PriceUtil;
import com.jalroren.go.view.base.adapter.BaseAdapter;
import com.jalroren.go.view.base.adapter.BaseViewHolder;
import com.jalroren.go.view.viewmodel.ViewModel;

import java.util.List;

public class CartItemAdapter extends BaseAdapter<ItemsDetails> {

	OnItemClickListener listener;
	/**
	 * Defaults to 0, so only the four-argument constructor can turn on the refund display that
	 * bindViewData checks against 310.
	 */
	Integer orderStatus = 0;
	Context context;

	public CartItemAdapter(Context context, List<ItemsDetails> itemsDetailsList, OnItemClickListener listener) {
		super(context);
		this.context = context;
		setDataList(itemsDetailsList);
		this.listener = listener;
	}

	public CartItemAdapter(Context context, List<ItemsDetails> itemsDetailsList, OnItemClickListener listener, Integer orderStatus) {
		super(context);
		this.context = context;
		setDataList(itemsDetailsList);
		this.listener = listener;
		this.orderStatus = orderStatus;
	}


	@Override
	protected BaseViewHolder getHolderInstance(View view) {
		return new ViewHolder(view);
	}

	@Override
	protected int getHolderResourceId() {
		return R.layout.list_item_cart;
	}

	public interface OnItemClickListener {
		void onItemClicked(ItemsDetails itemsDetails, int position);

		void onOpenPriceIconPressed(ItemsDetails itemsDetails, int position);

		void onDeleteIconPressed(ItemsDetails itemsDetails, int position);

		void onModifierIconClicked(ItemsDetails itemsDetails, int position);
	}

	/**
	 * Rows after the removed one are rebound as well, because each click handler keeps the
	 * position it was bound with. Without the range refresh, a tap on a later row would report its
	 * old index.
	 */
	public void removeAt(int position) {
		getDataList().remove(position);
		notifyItemRemoved(position);
		notifyItemRangeChanged(position, getDataList().size());
	}

	/**
	 * Every flag is cleared first, so at most one row shows its menu. A position of -1 or one past
	 * the end, such as 3 in a list of 3, leaves every menu closed. A null list changes nothing and
	 * sends no refresh.
	 */
	public void showMenu(int position) {
		if (mlstData != null) {
			for (int i = 0; i < mlstData.size(); i++) {
				mlstData.get(i).setShowMenu(false);
			}
			if (position != -1 && mlstData.size() > 0 && position < mlstData.size()) {
				mlstData.get(position).setShowMenu(true);
			}
			notifyDataSetChanged();
		}
	}

	/**
	 * True when any row has its menu open. It requires mlstData to be non-null.
	 */
	public boolean isMenuShown() {
		for (int i = 0; i < mlstData.size(); i++) {
			if (mlstData.get(i).isShowMenu()) {
				return true;
			}
		}
		return false;
	}


	public void closeMenu() {
		for (int i = 0; i < mlstData.size(); i++) {
			mlstData.get(i).setShowMenu(false);
		}
		notifyDataSetChanged();
	}

	/**
	 * Returns false for -1, for a null or empty list, and for any index past the end, instead of
	 * throwing.
	 */
	public boolean isMenuShown(int position) {
		return position != -1 && mlstData != null && mlstData.size() > 0 && position < mlstData.size() && mlstData.get(position).isShowMenu();
	}

	public class ViewHolder extends BaseViewHolder<ItemsDetails> {

		@BindView(R.id.item_number_txt)
		TextView itemNumberTextView;

		@BindView(R.id.item_price_txt)
		TextView itemPriceTextView;

		@BindView(R.id.item_name_txt)
		TextView nameTextView;

		@BindView(R.id.refund_label_txt)
		TextView refundItemQty;

		@BindView(R.id.menu_options_layout)
		LinearLayout menuOptionConstraintLayout;

		@BindView(R.id.delete_layout)
		LinearLayout deleteLinearLayout;

		@BindView(R.id.edit_price_layout)
		LinearLayout editPriceLayout;

		@BindView(R.id.edit_quantity_layout)
		LinearLayout editQuantityLinearLayout;

		@BindView(R.id.edit_modifiers_layout)
		LinearLayout editModifiersLayout;

		@BindView(R.id.cart_item_cell)
		RelativeLayout cartItemRelativeLayout;

		@BindView(R.id.item_price_frame)
		FrameLayout itemPriceFrameLayout;

		@BindView(R.id.modifiers_recycler_view)
		RecyclerView modifiersRecyclerView;

		@BindView(R.id.modifiers_layout)
		LinearLayout modifierLinearLayout;

		@BindView(R.id.item_unit_txt)
		TextView unitTextView;

		/**
		 * The layout's original colors are captured once, so a recycled holder can drop the refund
		 * grey when it shows a row that was not refunded.
		 */
		private ColorStateList defaultNameColors;

		private ColorStateList defaultNumberColors;

		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
			defaultNameColors = nameTextView.getTextColors();
			defaultNumberColors = itemNumberTextView.getTextColors();
		}

		@Override
		public void bindViewData(ItemsDetails businessObject, int position) {

			// Concatenating with an empty string turns the count into text before it reaches
			// setText.
			itemNumberTextView.setText(businessObject.getSelectedItems() + "");

			// price type 3: show the unit amount and the unit price
			if (ViewModel.getInstance().getItemFromHashMap(businessObject.getId()).getPriceType() == 3) {
				// The unit label reads as "(formatted amount unit) x price currency", and it uses
				// the price with VAT when tax is included.
				Item i = ViewModel.getInstance().getItemFromHashMap(businessObject.getId());
				unitTextView.setText(
						"(" + PriceUtil.getAmountFormattedForPresentation(businessObject.getUnitAmount()) + " " + businessObject.getUnit() + ") x" +
								(PriceUtil.isTaxIncluded() ? i.getPriceWithVAT() : i.getPrice()) + " " +
								ViewModel.getInstance().getAppCurrency());
			} else {
				// Holders are reused, so the label must be cleared here or a row that is not type
				// 3 would show the previous row's unit text.
				unitTextView.setText("");
			}


			nameTextView.setText(
					TextUtils.isEmpty(businessObject.getTitle()) ? context.getString(R.string.no_description) : businessObject.getTitle());


			// These price colors are set again further down by every branch of the menu-state
			// block.
			if (ViewModel.getInstance().isOpenPricedItem(businessObject)) {

				itemPriceTextView.setBackgroundColor(ContextCompat.getColor(context, R.color.cart_item_open_price_price_bg));
				itemPriceTextView.setTextColor(ContextCompat.getColor(context, R.color.cart_item_open_price_price_text));

			} else {
				itemPriceTextView.setBackgroundColor(ContextCompat.getColor(context, R.color.cart_item_fixed_price_price_bg));
				itemPriceTextView.setTextColor(ContextCompat.getColor(context, R.color.cart_item_fixed_price_price_text));
			}


			// Unit-priced rows show their stored price after unit. Other rows show quantity times
			// the displayed price, for example 3 × 2.50 = 7.50.
			if (ViewModel.getInstance().isUnitPricedItem(businessObject)) {
				itemPriceTextView.setText(PriceUtil.getAmountFormattedForPresentation(businessObject.getPriceAfterUnit()));
			} else {
				itemPriceTextView.setText(PriceUtil.getAmountFormattedForPresentation(
						businessObject.getSelectedItems() * businessObject.getDisplayedPrice()));
			}

			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					// While any menu is open, a row tap only closes menus and does not open the
					// item.
					if (isMenuShown()) {
						closeMenu();
						notifyDataSetChanged();

					} else {
						listener.onItemClicked(businessObject, position);
					}
				}
			});

			// order status 310: show the refunded quantity
			if (businessObject.getRefundedQTY() != 0 && orderStatus == 310) {
				refundItemQty.setVisibility(View.VISIBLE);
				refundItemQty.setText(businessObject.getRefundedQTY() + " " + context.getString(R.string.order_refund_type));
				nameTextView.setTextColor(ContextCompat.getColor(context, R.color.order_type_grey));
				itemPriceTextView.setTextColor(ContextCompat.getColor(context, R.color.order_type_grey));
				itemNumberTextView.setTextColor(ContextCompat.getColor(context, R.color.order_type_grey));
			} else {
				// The price text color is not restored here because the menu-state block below
				// always sets it.
				refundItemQty.setVisibility(View.GONE);
				nameTextView.setTextColor(defaultNameColors);
				itemNumberTextView.setTextColor(defaultNumberColors);
			}

			// There are three looks: the row whose menu is open is highlighted and shows its
			// actions, the other rows are greyed while a menu is open, and all rows are white with
			// price-type colors when no menu is open.
			if (isMenuShown()) {
				if (businessObject.isShowMenu()) {
					menuOptionConstraintLayout.setVisibility(View.VISIBLE);
					cartItemRelativeLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.primary_extra_light));
					modifierLinearLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.primary_extra_light));
					itemPriceTextView.setBackgroundColor(ContextCompat.getColor(context, R.color.primary_extra_light));
					itemPriceTextView.setTextColor(ContextCompat.getColor(context, R.color.cart_item_fixed_price_price_text));

					// Only open-priced rows offer the edit-price action.
					editPriceLayout.setVisibility(ViewModel.getInstance().isOpenPricedItem(businessObject) ? View.VISIBLE : View.GONE);

					// The edit-modifiers action is offered only for items that have modifiers.
					if (ViewModel.getInstance().isItemHasModifiers(businessObject)) {
						editModifiersLayout.setVisibility(View.VISIBLE);
					} else {
						editModifiersLayout.setVisibility(View.GONE);
					}

				} else {
					menuOptionConstraintLayout.setVisibility(View.GONE);
					itemPriceTextView.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_unselected_cells_zero_opacity));
					cartItemRelativeLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_unselected_cells));
					modifierLinearLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_unselected_cells));
					itemPriceTextView.setTextColor(ContextCompat.getColor(context, R.color.cart_item_fixed_price_price_text));
				}

			} else {
				menuOptionConstraintLayout.setVisibility(View.GONE);
				cartItemRelativeLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
				modifierLinearLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
				itemPriceTextView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));

				if (ViewModel.getInstance().isOpenPricedItem(businessObject)) {
					itemPriceTextView.setBackgroundColor(ContextCompat.getColor(context, R.color.cart_item_open_price_price_bg));
					itemPriceTextView.setTextColor(ContextCompat.getColor(context, R.color.cart_item_open_price_price_text));
				} else {
					itemPriceTextView.setBackgroundColor(ContextCompat.getColor(context, R.color.cart_item_fixed_price_price_bg));
					itemPriceTextView.setTextColor(ContextCompat.getColor(context, R.color.cart_item_fixed_price_price_text));
				}
			}

			// A new modifier adapter is built on every bind from the row's group modifiers. A tap
			// inside the modifier list opens the modifier editor, or closes the open menu instead.
			if (ViewModel.getInstance().isItemHasModifiersSelected(businessObject)) {
				modifierLinearLayout.setVisibility(View.VISIBLE);
				modifiersRecyclerView.setVisibility(View.VISIBLE);
				CartItemModifierAdapter adapter = new CartItemModifierAdapter(mContext, businessObject.getGroupModifiers(), () -> {
					if (!isMenuShown()) {
						listener.onModifierIconClicked(businessObject, position);
						EventsManager.Companion.logEvent("SWIPE_TO_MODIFIER");
					} else if (isMenuShown()) {
						closeMenu();
						notifyDataSetChanged();
					}
				});
				modifiersRecyclerView.setAdapter(adapter);
				modifiersRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
				adapter.notifyDataSetChanged();

			} else {
				modifierLinearLayout.setVisibility(View.GONE);
				modifiersRecyclerView.setVisibility(View.GONE);
			}

			// Every bind sets the action listeners again, so they capture the current row object
			// and position rather than those of an earlier row that used this holder.
			deleteLinearLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					listener.onDeleteIconPressed(businessObject, position);
					EventsManager.Companion.logEvent("SWIPE_TO_DELETE");
				}
			});

			editPriceLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					listener.onOpenPriceIconPressed(businessObject, position);
					EventsManager.Companion.logEvent("SWIPE_TO_PRICE");
				}
			});

			editModifiersLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					listener.onModifierIconClicked(businessObject, position);
					EventsManager.Companion.logEvent("SWIPE_TO_MODIFIER");
				}
			});

			// The quantity action reuses onItemClicked, the same callback as a plain row tap, but
			// logs its own event.
			editQuantityLinearLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					listener.onItemClicked(businessObject, position);
					EventsManager.Companion.logEvent("SWIPE_TO_QUANTITY");
				}
			});


		}
	}


}
