/*
 * Stock-entry tab page that only supplies the fragment_new_stock layout to BaseFragment.
 */
package com.jalroren.go.view.items.fragment;

import com.jalroren.go.R;
import com.jalroren.go.view.base.view.BaseFragment;

public class NewStockFragment extends BaseFragment {


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_new_stock;
    }
}
