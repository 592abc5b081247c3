package com.jalroren.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalroren.go.R;

/**
 * A view binding class for the layout file fragment_insert_wave_card.xml.
 * This class provides access to the views in the layout file.
 */
public final class FragmentInsertWaveCardBinding implements ViewBinding {
    /**
     * Only bind builds instances. Every field, including the two nested bindings, is non-null.
     */
    private final ConstraintLayout rootView;

    /**
     * The ImageView used to display the bitmap in the layout file.
     */
    public final ImageView bitmap;

    /**
     * The ViewBinding for the included card loading error layout.
     */
    public final LayoutCardLoadingErrorBinding cardLoadingErrorLayout;

    /**
     * The ViewBinding for the included card loading layout.
     */
    public final LayoutCardLoadingBinding cardLoadingLayout;

    /**
     * The ImageView used to display the group image in the layout file.
     */
    public final ImageView group;

    /**
     * Creates a new instance of the binding class.
     * @param rootView The root view of the layout file.
     * @param bitmap The ImageView used to display the bitmap.
     * @param cardLoadingErrorLayout The ViewBinding for the card loading error layout.
     * @param cardLoadingLayout The ViewBinding for the card loading layout.
     * @param group The ImageView used to display the group image.
     */
    private FragmentInsertWaveCardBinding(ConstraintLayout rootView, ImageView bitmap,
                                          LayoutCardLoadingErrorBinding cardLoadingErrorLayout,
                                          LayoutCardLoadingBinding cardLoadingLayout,
                                          ImageView group) {
        this.rootView = rootView;
        this.bitmap = bitmap;
        this.cardLoadingErrorLayout = cardLoadingErrorLayout;
        this.cardLoadingLayout = cardLoadingLayout;
        this.group = group;
    }

    /**
     * Returns the root view of the layout file.
     * @return The root view of the layout file.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout file and returns a new instance of the binding class.
     * @param inflater The LayoutInflater used to inflate the layout file.
     * @return A new instance of the binding class.
     */
    public static FragmentInsertWaveCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout file and optionally adds it to the parent view group.
     * @param inflater The LayoutInflater used to inflate the layout file.
     * @param parent The parent view group to add the inflated view to.
     * @param attachToRoot Whether to add the inflated view to the parent view group.
     * @return A new instance of the binding class.
     */
    public static FragmentInsertWaveCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                        boolean attachToRoot) {
        // Inflated with false, so the parent only provides layout params. Attaching is done below.
        View root = inflater.inflate(R.layout.fragment_insert_wave_card, parent, false);
        if (attachToRoot) {
            // A null parent here with attachToRoot true throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the views in the layout file to the binding class.
     * @param rootView The root view of the layout file.
     * @return A new instance of the binding class.
     */
    public static FragmentInsertWaveCardBinding bind(View rootView) {
        // Holds the id currently looked up so a missing view can be reported by name
        int missingId = R.id.bitmap;
        // Lookups follow this order, with missingId set before each one. The first null stops the
        // chain and is the id reported.
        ImageView bitmap = (ImageView) ViewBindings.findChildViewById(rootView, R.id.bitmap);
        if (bitmap != null) {
            missingId = R.id.card_loading_error_layout;
            // Only the presence of this included view is checked here. Its contents are left to
            // LayoutCardLoadingErrorBinding.bind.
            View errorView = ViewBindings.findChildViewById(rootView, R.id.card_loading_error_layout);
            if (errorView != null) {
                // The nested bind runs before the next lookup in this method. Any exception it
                // throws surfaces before the loading layout or group are looked for.
                LayoutCardLoadingErrorBinding cardLoadingErrorLayout = LayoutCardLoadingErrorBinding.bind(errorView);
                missingId = R.id.card_loading_layout;
                View loadingView = ViewBindings.findChildViewById(rootView, R.id.card_loading_layout);
                if (loadingView != null) {
                    // Wraps the included loading layout in its own binding, in the same way as the
                    // error layout above.
                    LayoutCardLoadingBinding cardLoadingLayout = LayoutCardLoadingBinding.bind(loadingView);
                    missingId = R.id.group;
                    ImageView group = (ImageView) ViewBindings.findChildViewById(rootView, R.id.group);
                    if (group != null) {
                        // Throws ClassCastException unless the root is a ConstraintLayout.
                        return new FragmentInsertWaveCardBinding((ConstraintLayout) rootView, bitmap, cardLoadingErrorLayout, cardLoadingLayout, group);
                    }
                }
            }
        }
        // Names the first view in lookup order that was not found.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
