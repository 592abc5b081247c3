/*
 * Shows a three-tab pager of items, stock and categories, using a child-fragment adapter kept in a
 * field. Dagger injection runs in onCreate, and the pager is built in onViewCreated. updateTitle
 * sets the title and the navigation drawer on a host that must be a MainActivity.
 */
package com.jalroren.go.view.items.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.jalroren.go.MyBaseApplication;
import com.jalroren.go.R;
import com.jalroren.go.utils.LanguageUtils;
import com.jalroren.go.view.MainActivity;
import com.jalroren.go.view.base.adapter.MyPagerAdapter;
import com.jalroren.go.view.base.view.BaseFragment;
import com.jalroren.go.view.category.fragment.CategoryFragment;

public class ProductFragment extends BaseFragment {

  public static Fragment newInstance() {
    return new ProductFragment();
  }

  @BindView(R.id.viewpager)
  ViewPager viewPager;

  @BindView(R.id.tab_layout)
  TabLayout tabLayout;
  /**
   * Rebuilt in every onViewCreated, so each new view gets fresh tab fragments.
   */
  MyPagerAdapter adapter;

  @Override protected int getLayoutRes() {
    return R.layout.fragment_product;
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initializeDagger();
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // getChildFragmentManager keeps the tab fragments owned by this fragment.
    adapter = new MyPagerAdapter(getChildFragmentManager());
    adapter.addFragment(new ItemsFragment(), getResources().getString(R.string.items_screen_title));
    adapter.addFragment(new StockFragment(), getString(R.string.stock_screen_title));
    adapter.addFragment(new CategoryFragment(), getString(R.string.category_screen_title));
    viewPager.setAdapter(adapter);
    tabLayout.setupWithViewPager(viewPager);
    viewPager.setAdapter(adapter);
    // For an Arabic app language the pager is turned 180 degrees about its vertical axis, which
    // mirrors its horizontal layout and swipe direction.
    if(LanguageUtils.isAppLanguageArabic())
    viewPager.setRotationY(180f);
    tabLayout.setupWithViewPager(viewPager);
    adapter.notifyDataSetChanged();
  }

  private void initializeDagger() {
    MyBaseApplication.getInstance().getDaggerComponent().inject(this);
  }

  @Override public void onResume() {
    super.onResume();
  }



  @Override public void updateTitle() {
    super.updateTitle();
    // The cast below throws a ClassCastException unless the host is MainActivity.
    getActivity().setTitle(getString(R.string.title_activity_items));
    ((MainActivity) getActivity()).setNavigationDrawer();

  }

}
