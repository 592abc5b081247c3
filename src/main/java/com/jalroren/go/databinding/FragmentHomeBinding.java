package com.jalroren.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.jalroren.go.R;

import java.util.Objects;

/**
 * The view binding class for the fragment_home.xml layout file.
 * This class is used to access the views in the XML layout file.
 */
public final class FragmentHomeBinding implements ViewBinding {
    /**
     * This layout exposes no child views, so the root is the only field.
     */
    private final FrameLayout rootView;

    /**
     * The constructor for the FragmentHomeBinding class.
     * @param rootView The root view of the layout file.
     */
    private FragmentHomeBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * Returns the root view of the layout file.
     * @return The root view of the layout file.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout file and returns a new instance of the FragmentHomeBinding class.
     * @param inflater The LayoutInflater used to inflate the layout file.
     * @return A new instance of the FragmentHomeBinding class.
     */
    public static FragmentHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout file and optionally adds it to the specified parent view.
     * @param inflater The LayoutInflater used to inflate the layout file.
     * @param parent The parent view to which the inflated view should be added.
     * @param attachToParent Whether to add the inflated view to the parent view.
     * @return A new instance of the FragmentHomeBinding class.
     */
    public static FragmentHomeBinding inflate(LayoutInflater inflater,
                                              ViewGroup parent,
                                              boolean attachToParent) {
        // Inflated with false, then attached below if requested. This keeps the parent's layout
        // params without adding the view twice.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            // The parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the specified view to a new instance of the FragmentHomeBinding class.
     * @param view The view to bind.
     * @return A new instance of the FragmentHomeBinding class.
     * @throws NullPointerException If the specified view is null.
     */
    public static FragmentHomeBinding bind(View view) {
        // No child lookups happen here. The only check is that the view is not null, and the
        // failure message is "rootView".
        Objects.requireNonNull(view, "rootView");
        // Throws ClassCastException unless the view is a FrameLayout. Any FrameLayout is accepted,
        // whatever layout it came from.
        return new FragmentHomeBinding((FrameLayout) view);
    }
}
