/*
 * Holds typed references to the views of the fragment_app_language_setting layout: a LinearLayout
 * root, four language cells (Arabic, English, Russian, Turkish), each with a ConstraintLayout
 * cell, a MaterialRadioButton and a title TextView, plus the RelativeLayout keyboardLanguages.
 * Both inflate overloads end in bind, and an already inflated tree can also be passed to bind
 * directly. bind looks up all thirteen child views and builds the instance through the private
 * constructor, so once an instance exists every field is final and non-null and the views need no
 * further lookups.
 */
package com.jalroren.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.jalroren.go.R;

public final class FragmentAppLanguageSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout arabicCell;

  @NonNull
  public final MaterialRadioButton arabicLanguageRadioButton;

  @NonNull
  public final ConstraintLayout englishCell;

  @NonNull
  public final MaterialRadioButton englishLanguageRadioButton;

  @NonNull
  public final RelativeLayout keyboardLanguages;

  @NonNull
  public final TextView labelArabicLanguageTitle;

  @NonNull
  public final TextView labelEnglishLanguageTitle;

  @NonNull
  public final ConstraintLayout russianCell;

  @NonNull
  public final MaterialRadioButton russianLanguageRadioButton;

  @NonNull
  public final TextView russianLanguageTitle;

  @NonNull
  public final ConstraintLayout turkishCell;

  @NonNull
  public final TextView turkishEnglishLanguageTitle;

  @NonNull
  public final MaterialRadioButton turkishLanguageRadioButton;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FragmentAppLanguageSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout arabicCell, @NonNull MaterialRadioButton arabicLanguageRadioButton,
      @NonNull ConstraintLayout englishCell, @NonNull MaterialRadioButton englishLanguageRadioButton,
      @NonNull RelativeLayout keyboardLanguages, @NonNull TextView labelArabicLanguageTitle,
      @NonNull TextView labelEnglishLanguageTitle, @NonNull ConstraintLayout russianCell,
      @NonNull MaterialRadioButton russianLanguageRadioButton,
      @NonNull TextView russianLanguageTitle, @NonNull ConstraintLayout turkishCell,
      @NonNull TextView turkishEnglishLanguageTitle,
      @NonNull MaterialRadioButton turkishLanguageRadioButton) {
    this.rootView = rootView;
    this.arabicCell = arabicCell;
    this.arabicLanguageRadioButton = arabicLanguageRadioButton;
    this.englishCell = englishCell;
    this.englishLanguageRadioButton = englishLanguageRadioButton;
    this.keyboardLanguages = keyboardLanguages;
    this.labelArabicLanguageTitle = labelArabicLanguageTitle;
    this.labelEnglishLanguageTitle = labelEnglishLanguageTitle;
    this.russianCell = russianCell;
    this.russianLanguageRadioButton = russianLanguageRadioButton;
    this.russianLanguageTitle = russianLanguageTitle;
    this.turkishCell = turkishCell;
    this.turkishEnglishLanguageTitle = turkishEnglishLanguageTitle;
    this.turkishLanguageRadioButton = turkishLanguageRadioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached.
   */
  @NonNull
  public static FragmentAppLanguageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppLanguageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; parent is still
    // passed so the root's layout parameters are generated from it, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_app_language_setting, parent, false);
    // If attachToParent is true while parent is null, addView throws a NullPointerException, so
    // callers must pass a parent whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws only once root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming a missing id, or ClassCastException if rootView is not a
   * LinearLayout; it never returns a partial binding.
   */
  @NonNull
  public static FragmentAppLanguageSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Views are checked in a fixed order, arabic_cell first and turkish_language_radio_button
    // last; if several are missing, only the first in this order is reported, because the first
    // null breaks out and leaves id holding that resource id.
    missingId: {
      id = R.id.arabic_cell;
      ConstraintLayout arabicCell = ViewBindings.findChildViewById(rootView, id);
      if (arabicCell == null) {
        break missingId;
      }

      id = R.id.arabic_language_radio_button;
      MaterialRadioButton arabicLanguageRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (arabicLanguageRadioButton == null) {
        break missingId;
      }

      id = R.id.english_cell;
      ConstraintLayout englishCell = ViewBindings.findChildViewById(rootView, id);
      if (englishCell == null) {
        break missingId;
      }

      id = R.id.english_language_radio_button;
      MaterialRadioButton englishLanguageRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (englishLanguageRadioButton == null) {
        break missingId;
      }

      id = R.id.keyboard_languages;
      RelativeLayout keyboardLanguages = ViewBindings.findChildViewById(rootView, id);
      if (keyboardLanguages == null) {
        break missingId;
      }

      id = R.id.label_arabic_language_title;
      TextView labelArabicLanguageTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelArabicLanguageTitle == null) {
        break missingId;
      }

      id = R.id.label_english_language_title;
      TextView labelEnglishLanguageTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelEnglishLanguageTitle == null) {
        break missingId;
      }

      id = R.id.russian_cell;
      ConstraintLayout russianCell = ViewBindings.findChildViewById(rootView, id);
      if (russianCell == null) {
        break missingId;
      }

      id = R.id.russian_language_radio_button;
      MaterialRadioButton russianLanguageRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (russianLanguageRadioButton == null) {
        break missingId;
      }

      id = R.id.russian_language_title;
      TextView russianLanguageTitle = ViewBindings.findChildViewById(rootView, id);
      if (russianLanguageTitle == null) {
        break missingId;
      }

      id = R.id.turkish_cell;
      ConstraintLayout turkishCell = ViewBindings.findChildViewById(rootView, id);
      if (turkishCell == null) {
        break missingId;
      }

      id = R.id.turkish_english_language_title;
      TextView turkishEnglishLanguageTitle = ViewBindings.findChildViewById(rootView, id);
      if (turkishEnglishLanguageTitle == null) {
        break missingId;
      }

      id = R.id.turkish_language_radio_button;
      MaterialRadioButton turkishLanguageRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (turkishLanguageRadioButton == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast assumes the layout's root
      // element is a LinearLayout.
      return new FragmentAppLanguageSettingBinding((LinearLayout) rootView, arabicCell,
          arabicLanguageRadioButton, englishCell, englishLanguageRadioButton, keyboardLanguages,
          labelArabicLanguageTitle, labelEnglishLanguageTitle, russianCell,
          russianLanguageRadioButton, russianLanguageTitle, turkishCell,
          turkishEnglishLanguageTitle, turkishLanguageRadioButton);
    }
    // Only reached through a break, so id is the one that came back null and getResourceName turns
    // it into a readable name. The local shares the label's name, which Java allows because labels
    // have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
