/*
 * Fills ProductFragment's view pager and tab layout fields from its inflated view, and empties
 * them again on unbind.
 */
package com.jalroren.go.view.items.fragment;

import android.view.View;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalroren.go.R;

public class ProductFragment_ViewBinding implements Unbinder {
    private ProductFragment target;

    public ProductFragment_ViewBinding(ProductFragment target, View source) {
        this.target = target;

        // The lookup throws if R.id.viewpager is missing or is not a ViewPager; the same holds for
        // the tab layout below.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    }

    @Override
    public void unbind() {
        ProductFragment target = this.target;
        // unbind may run only once per binding; a later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind the fragment's fields are null, so code using them must run only while
        // bound.
        target.viewPager = null;
        target.tabLayout = null;
    }
}
