/*
 * Feeds ViewPager2 a caller-supplied list of ready-made fragments, hosted by either an activity or
 * a parent fragment. createFragment and getItemCount read the same list, so the page count equals
 * the list size.
 */
package com.jalroren.go.view.base.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class MyPager2Adapter extends FragmentStateAdapter {
    /**
     * Held as passed in, not copied.
     */
    private List<Fragment> mList;

    public MyPager2Adapter(FragmentActivity fragmentActivity, List<Fragment> fragmentArrayList) {
        super(fragmentActivity);
        this.mList = fragmentArrayList;
    }

    public MyPager2Adapter(Fragment fragment, List<Fragment> fragmentArrayList) {
        super(fragment);
        this.mList = fragmentArrayList;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return mList.get(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Returns null for a null or empty list instead of throwing; on a non-empty list, an
     * out-of-range position still throws from List.get.
     */
    public Fragment getItem(int position) {
        if (mList != null && mList.size() > 0) {
            return mList.get(position);
        }
        return null;
    }
}
