package com.jalroren.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalroren.go.R;

/**
 * A view binding class for the layout file: fragment_create_category.xml. This class is used to access the views in the layout.
 */
public final class FragmentCreateCategoryBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, which returns the same ConstraintLayout that
     * bind received.
     */
    private final ConstraintLayout rootView;

    /**
     * The EditText view used for entering text.
     */
    public final EditText editText;

    /**
     * The Button view used for saving data.
     */
    public final Button saveButton;

    /**
     * Constructs a new instance of FragmentCreateCategoryBinding.
     * @param rootView The root view of the layout.
     * @param editText The EditText view in the layout.
     * @param saveButton The Button view in the layout.
     */
    private FragmentCreateCategoryBinding(ConstraintLayout rootView, EditText editText, Button saveButton) {
        this.rootView = rootView;
        this.editText = editText;
        this.saveButton = saveButton;
    }

    /**
     * Returns the root view of the layout.
     * @return The root view of the layout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates an instance of FragmentCreateCategoryBinding.
     * @param layoutInflater The LayoutInflater used to inflate the layout.
     * @return An instance of FragmentCreateCategoryBinding.
     */
    public static FragmentCreateCategoryBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates an instance of FragmentCreateCategoryBinding.
     * @param layoutInflater The LayoutInflater used to inflate the layout.
     * @param viewGroup The parent view of the layout.
     * @param attachToRoot Whether to attach the inflated layout to the parent view or not.
     * @return An instance of FragmentCreateCategoryBinding.
     */
    public static FragmentCreateCategoryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        // The inflater always gets false, so the parent only supplies layout params and attaching
        // happens below. With a null parent, the root's layout attributes are not applied.
        View view = layoutInflater.inflate(R.layout.fragment_create_category, viewGroup, false);
        if (attachToRoot) {
            // Runs only when attachToRoot is true, so the parent must be non-null in that case.
            // The one-argument overload always passes false.
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds an instance of FragmentCreateCategoryBinding to a view.
     * @param view The view to bind to.
     * @return An instance of FragmentCreateCategoryBinding.
     */
    public static FragmentCreateCategoryBinding bind(View view) {
        // Holds the id currently looked up so a missing view can be reported by name
        int missingId = R.id.editText;
        // Views are looked up in a fixed order, and the first one not found stops the search. The
        // exception names that view even if later ones are absent too.
        EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.editText);
        if (editText != null) {
            missingId = 2131362455;
            Button saveButton = (Button) ViewBindings.findChildViewById(view, 2131362455);
            if (saveButton != null) {
                // Fails with ClassCastException if the layout's root is not a ConstraintLayout.
                return new FragmentCreateCategoryBinding((ConstraintLayout) view, editText, saveButton);
            }
        }
        // missingId now holds the id whose lookup returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
