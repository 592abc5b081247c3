package com.jalroren.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalroren.go.R;

/**
 * A view binding class for the layout file fragment_description.xml.
 * This class is used to bind views in the layout file to their corresponding Java objects.
 */
public final class FragmentDescriptionBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout, so bind requires the layout root to be one.
     */
    private final RelativeLayout rootView;

    /**
     * The EditText view for entering a description.
     */
    public final EditText descriptionEdt;

    /**
     * The LinearLayout view for holding buttons related to items.
     */
    public final LinearLayout llItemsButton;

    /**
     * The Button view for saving the description.
     */
    public final Button saveButton;

    /**
     * Constructs a new instance of FragmentDescriptionBinding, binding all views in the layout file to their corresponding Java objects.
     *
     * @param rootView The root RelativeLayout view of the layout file.
     * @param descriptionEdt The EditText view for entering a description.
     * @param llItemsButton The LinearLayout view for holding buttons related to items.
     * @param saveButton The Button view for saving the description.
     */
    private FragmentDescriptionBinding(RelativeLayout rootView, EditText descriptionEdt,
            LinearLayout llItemsButton, Button saveButton) {
        this.rootView = rootView;
        this.descriptionEdt = descriptionEdt;
        this.llItemsButton = llItemsButton;
        this.saveButton = saveButton;
    }

    /**
     * Gets the root RelativeLayout view of the layout file.
     *
     * @return The root RelativeLayout view of the layout file.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout file and returns a new instance of FragmentDescriptionBinding.
     *
     * @param inflater The LayoutInflater to use to inflate the layout.
     * @return A new instance of FragmentDescriptionBinding.
     */
    public static FragmentDescriptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout file and adds it to the specified ViewGroup if the attachToRoot parameter is true, returning a new instance of FragmentDescriptionBinding.
     *
     * @param inflater The LayoutInflater to use to inflate the layout.
     * @param parent The ViewGroup to add the inflated layout to.
     * @param attachToRoot Whether or not to attach the inflated layout to the specified ViewGroup.
     * @return A new instance of FragmentDescriptionBinding.
     */
    public static FragmentDescriptionBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToRoot) {
        // The parent is passed only for layout params, with false. A null parent means the root's
        // layout attributes are not applied.
        View root = inflater.inflate(R.layout.fragment_description, parent, false);
        if (attachToRoot) {
            // Reached only with attachParent true, and then the parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the views in the specified layout file to a new instance of FragmentDescriptionBinding.
     *
     * @param rootView The root view of the layout file.
     * @return A new instance of FragmentDescriptionBinding.
     */
    public static FragmentDescriptionBinding bind(View rootView) {
        // Holds the id currently looked up so a missing view can be reported by name
        int missingId = R.id.description_edt;
        // Three views are required, looked up in this order. missingId is updated before each
        // lookup, so the error names the first absent one.
        EditText descriptionEdt = (EditText) ViewBindings.findChildViewById(rootView, R.id.description_edt);
        if (descriptionEdt != null) {
            missingId = R.id.ll_items_button;
            LinearLayout llItemsButton = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_items_button);
            if (llItemsButton != null) {
                missingId = 2131362455;
                Button saveButton = (Button) ViewBindings.findChildViewById(rootView, 2131362455);
                if (saveButton != null) {
                    // Fails with ClassCastException if the root is not a RelativeLayout, or if a
                    // found view has an unexpected type.
                    return new FragmentDescriptionBinding((RelativeLayout) rootView, descriptionEdt, llItemsButton, saveButton);
                }
            }
        }
        // Resolves the numeric id to its resource name so the exception message is readable.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
