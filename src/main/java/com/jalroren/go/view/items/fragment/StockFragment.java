/*
 * Stock tab page whose only behavior is giving BaseFragment the fragment_stock layout to show.
 */
package com.jalroren.go.view.items.fragment;

import com.jalroren.go.R;
import com.jalroren.go.view.base.view.BaseFragment;

public class StockFragment extends BaseFragment {

  public StockFragment() {
    // Required empty public constructor
  }

  @Override protected int getLayoutRes() {
    return R.layout.fragment_stock;
  }



}
