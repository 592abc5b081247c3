/*
 * Gives typed access to the customer form in the fragment_add_customer_form layout, whose root is
 * a NestedScrollView. The form has text input fields, a clear button, a TextInputLayout and a sex
 * RadioGroup with three RadioButtons. inflate builds the tree and calls bind, which looks up each
 * id in declaration order and returns a binding only when all sixteen views exist. Because every
 * reference is filled at construction, callers can read any field without a null check. A missing
 * view makes bind throw instead.
 */
package com.jalroren.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalroren.go.R;

public final class FragmentAddCustomerFormBinding implements ViewBinding {
  /**
   * The scrolling root is returned by getRoot. The lookups in bind search below it, so form fields
   * nested inside its single child are still reachable.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextInputEditText addressEdit;

  @NonNull
  public final TextInputEditText birthdayEdit;

  @NonNull
  public final TextInputEditText carDetailsEdit;

  @NonNull
  public final TextInputEditText cityEdit;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final TextInputEditText countryEdit;

  /**
   * Only this one TextInputLayout is exposed, so error or hint handling through a layout wrapper
   * is limited to this view; the other fields are reachable only as edit texts.
   */
  @NonNull
  public final TextInputLayout customerVatNumberInputLayout;

  @NonNull
  public final TextInputEditText emailEdit;

  @NonNull
  public final TextInputEditText fullNameEdit;

  @NonNull
  public final TextInputEditText notesEdit;

  @NonNull
  public final TextInputEditText phoneNumberEdit;

  /**
   * The three radio buttons and their group are bound separately. Checking a button through its
   * field and reading the group's checked id go through different references to the same tree.
   */
  @NonNull
  public final RadioButton radioFemale;

  @NonNull
  public final RadioButton radioMale;

  @NonNull
  public final RadioButton radioOther;

  /**
   * Looked up after radioFemale, radioMale and radioOther, so if the group and a button are both
   * absent, the button's id is the one reported.
   */
  @NonNull
  public final RadioGroup radioSex;

  @NonNull
  public final TextInputEditText vatNumberEdit;

  private FragmentAddCustomerFormBinding(@NonNull NestedScrollView rootView,
      @NonNull TextInputEditText addressEdit, @NonNull TextInputEditText birthdayEdit,
      @NonNull TextInputEditText carDetailsEdit, @NonNull TextInputEditText cityEdit,
      @NonNull Button clearButton, @NonNull TextInputEditText countryEdit,
      @NonNull TextInputLayout customerVatNumberInputLayout, @NonNull TextInputEditText emailEdit,
      @NonNull TextInputEditText fullNameEdit, @NonNull TextInputEditText notesEdit,
      @NonNull TextInputEditText phoneNumberEdit, @NonNull RadioButton radioFemale,
      @NonNull RadioButton radioMale, @NonNull RadioButton radioOther, @NonNull RadioGroup radioSex,
      @NonNull TextInputEditText vatNumberEdit) {
    this.rootView = rootView;
    this.addressEdit = addressEdit;
    this.birthdayEdit = birthdayEdit;
    this.carDetailsEdit = carDetailsEdit;
    this.cityEdit = cityEdit;
    this.clearButton = clearButton;
    this.countryEdit = countryEdit;
    this.customerVatNumberInputLayout = customerVatNumberInputLayout;
    this.emailEdit = emailEdit;
    this.fullNameEdit = fullNameEdit;
    this.notesEdit = notesEdit;
    this.phoneNumberEdit = phoneNumberEdit;
    this.radioFemale = radioFemale;
    this.radioMale = radioMale;
    this.radioOther = radioOther;
    this.radioSex = radioSex;
    this.vatNumberEdit = vatNumberEdit;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddCustomerFormBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes a null parent, so LayoutParams from the layout root are not
    // created until the returned tree is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCustomerFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the NestedScrollView itself. Attaching is
    // done on the next lines, which need a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_customer_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCustomerFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break skips the constructor and reaches the throw below with id still set to the failed
    // lookup. Views found earlier are discarded.
    missingId: {
      id = R.id.addressEdit;
      // findChildViewById searches beneath rootView, not rootView itself. Each assignment fails
      // with ClassCastException if the found view is not the declared type, such as a plain
      // EditText where TextInputEditText is expected.
      TextInputEditText addressEdit = ViewBindings.findChildViewById(rootView, id);
      if (addressEdit == null) {
        break missingId;
      }

      id = R.id.birthdayEdit;
      TextInputEditText birthdayEdit = ViewBindings.findChildViewById(rootView, id);
      if (birthdayEdit == null) {
        break missingId;
      }

      id = R.id.carDetailsEdit;
      TextInputEditText carDetailsEdit = ViewBindings.findChildViewById(rootView, id);
      if (carDetailsEdit == null) {
        break missingId;
      }

      id = R.id.cityEdit;
      TextInputEditText cityEdit = ViewBindings.findChildViewById(rootView, id);
      if (cityEdit == null) {
        break missingId;
      }

      id = R.id.clearButton;
      Button clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.countryEdit;
      TextInputEditText countryEdit = ViewBindings.findChildViewById(rootView, id);
      if (countryEdit == null) {
        break missingId;
      }

      id = R.id.customerVatNumberInputLayout;
      TextInputLayout customerVatNumberInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerVatNumberInputLayout == null) {
        break missingId;
      }

      id = R.id.emailEdit;
      TextInputEditText emailEdit = ViewBindings.findChildViewById(rootView, id);
      if (emailEdit == null) {
        break missingId;
      }

      id = R.id.fullNameEdit;
      TextInputEditText fullNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (fullNameEdit == null) {
        break missingId;
      }

      id = R.id.notesEdit;
      TextInputEditText notesEdit = ViewBindings.findChildViewById(rootView, id);
      if (notesEdit == null) {
        break missingId;
      }

      id = R.id.phoneNumberEdit;
      TextInputEditText phoneNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEdit == null) {
        break missingId;
      }

      id = R.id.radioFemale;
      RadioButton radioFemale = ViewBindings.findChildViewById(rootView, id);
      if (radioFemale == null) {
        break missingId;
      }

      id = R.id.radioMale;
      RadioButton radioMale = ViewBindings.findChildViewById(rootView, id);
      if (radioMale == null) {
        break missingId;
      }

      id = R.id.radioOther;
      RadioButton radioOther = ViewBindings.findChildViewById(rootView, id);
      if (radioOther == null) {
        break missingId;
      }

      id = R.id.radioSex;
      RadioGroup radioSex = ViewBindings.findChildViewById(rootView, id);
      if (radioSex == null) {
        break missingId;
      }

      id = R.id.vatNumberEdit;
      TextInputEditText vatNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (vatNumberEdit == null) {
        break missingId;
      }

      // The NestedScrollView cast throws ClassCastException for a root of another type. Arguments
      // must follow the constructor's parameter order, since most of them are TextInputEditText
      // and a swap would still compile.
      return new FragmentAddCustomerFormBinding((NestedScrollView) rootView, addressEdit,
          birthdayEdit, carDetailsEdit, cityEdit, clearButton, countryEdit,
          customerVatNumberInputLayout, emailEdit, fullNameEdit, notesEdit, phoneNumberEdit,
          radioFemale, radioMale, radioOther, radioSex, vatNumberEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If vatNumberEdit is the only missing view, all fifteen earlier lookups succeed first and the
    // message ends in ":id/vatNumberEdit".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
