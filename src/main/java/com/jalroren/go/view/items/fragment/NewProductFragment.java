/*
 * Hosts a two-tab pager for creating a product, with an item tab and a stock tab, inside a
 * MainActivity. The fragment injects itself through the application's Dagger component in onCreate
 * and builds the tabs in onViewCreated using the child fragment manager. It reapplies the screen
 * title on each resume.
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
import com.jalroren.go.view.MainActivity;
import com.jalroren.go.view.base.adapter.MyPagerAdapter;
import com.jalroren.go.view.base.view.BaseFragment;

public class NewProductFragment extends BaseFragment {


    public static Fragment newInstance() {
        return new NewProductFragment();
    }

    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_new_product;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens before the view exists; the cast below requires the host activity to
        // be MainActivity, otherwise a ClassCastException is thrown.
        initializeDagger();
        ((MainActivity) getActivity()).setNavigationIconBlack();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle(R.string.title_activity_new_product);
        // The child fragment manager ties the tab fragments' lifecycle to this fragment rather
        // than to the activity.
        MyPagerAdapter adapter = new MyPagerAdapter(getChildFragmentManager());
        adapter.addFragment(new NewItemFragment(), getString(R.string.item_screen_title));
        adapter.addFragment(new NewStockFragment(), getString(R.string.stock_screen_title));
        viewPager.setAdapter(adapter);
        // setupWithViewPager builds one tab per adapter page, so the order of the addFragment
        // calls sets the tab order.
        tabLayout.setupWithViewPager(viewPager);
    }

    private void initializeDagger() {
        MyBaseApplication.getInstance().getDaggerComponent().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateTitle();
    }

    @Override
    public void updateTitle() {
        super.updateTitle();
        getActivity().setTitle(getResources().getString(R.string.title_activity_new_product));
    }

}
