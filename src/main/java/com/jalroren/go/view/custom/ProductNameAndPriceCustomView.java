/*
 * Linear layout that shows a label, a product name and a price. Every constructor calls initView,
 * which inflates the layout and binds its views with ButterKnife. The setters write straight to
 * the bound text views. setPriceTextView swaps a placeholder price string for a zero amount in the
 * app currency.
 */
package com.jalroren.go.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalroren.go.R;
import com.jalroren.go.view.viewmodel.ViewModel;

public class ProductNameAndPriceCustomView extends LinearLayout {

    @BindView(R.id.layout_view) LinearLayout layoutView;
    @BindView(R.id.name_txt) TextView nameTextView;
    /**
     * This view is bound by a numeric resource id, and the binding class looks it up with the same
     * value.
     */
    @BindView(2131362379) TextView priceTextView;
    @BindView(R.id.product_name_txt) TextView productNameTextView;

    Context context;

    public ProductNameAndPriceCustomView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public ProductNameAndPriceCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public void initView() {
        layoutView = (LinearLayout) inflate(context, getResourceLayout(), this);
        ButterKnife.bind(this, layoutView);
    }

    public void setNameTextView(String name) {
        nameTextView.setText(name);
    }

    public void setPriceTextView(String price) {
        // The comparison with the R.string.price text ignores case; on a match the view shows
        // "0.0" followed by the currency from the ViewModel singleton, so a currency of "€"
        // displays "0.0€".
        if (price.equalsIgnoreCase(getResources().getString(R.string.price))) {
            priceTextView.setText("0.0" + ViewModel.getInstance().getAppCurrency());
        } else {
            priceTextView.setText(price);
        }
    }

    public void setProductNameTextView(String name) {
        productNameTextView.setText(name);
    }

    /**
     * Returns the name currently displayed, read back from the view.
     */
    public String getProductName() {
        return productNameTextView.getText().toString();
    }

    private int getResourceLayout() {
        return R.layout.custom_product_name_price_view;
    }
}
