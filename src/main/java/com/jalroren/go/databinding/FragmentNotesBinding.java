/*
 * Wraps the views of the fragment_notes layout in one object, so callers reach each of its eight
 * required children through a typed final field instead of repeated lookups. A caller either
 * inflates the layout through one of the two inflate methods or passes an already inflated root to
 * bind. Both routes end in bind, which returns a binding only when every child is found. A missing
 * child stops binding with a NullPointerException that names its id.
 */
package com.jalroren.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalroren.go.R;

public final class FragmentNotesBinding implements ViewBinding {
  /**
   * Private and reached through getRoot. bind casts the root to ConstraintLayout, so a layout
   * whose root is another type throws ClassCastException there, after all child lookups have
   * succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final EditText editTextNotes;

  @NonNull
  public final View grayView1;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final SwitchCompat printNoteSwitch;

  @NonNull
  public final ConstraintLayout printNoteSwitchCell;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentNotesBinding(@NonNull ConstraintLayout rootView, @NonNull Button applyButton,
      @NonNull ImageView backIcon, @NonNull EditText editTextNotes, @NonNull View grayView1,
      @NonNull TextView labelTitle, @NonNull SwitchCompat printNoteSwitch,
      @NonNull ConstraintLayout printNoteSwitchCell, @NonNull TextView title) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.backIcon = backIcon;
    this.editTextNotes = editTextNotes;
    this.grayView1 = grayView1;
    this.labelTitle = labelTitle;
    this.printNoteSwitch = printNoteSwitch;
    this.printNoteSwitchCell = printNoteSwitchCell;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root that fit it, but
    // attaching is left false and done by hand below. Passing true here would make inflate return
    // the parent rather than the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_notes, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null, since nothing
      // guards that pairing.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the missing view.
    int id;
    // Each failed lookup breaks out of this labeled block to the error code after it. So the first
    // missing view in the order below is the one reported, even when several are absent.
    missingId: {
      id = R.id.applyButton;
      Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.backIcon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.edit_text_notes;
      EditText editTextNotes = ViewBindings.findChildViewById(rootView, id);
      if (editTextNotes == null) {
        break missingId;
      }

      id = R.id.gray_view_1;
      View grayView1 = ViewBindings.findChildViewById(rootView, id);
      if (grayView1 == null) {
        break missingId;
      }

      id = R.id.label_title;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.print_note_switch;
      SwitchCompat printNoteSwitch = ViewBindings.findChildViewById(rootView, id);
      if (printNoteSwitch == null) {
        break missingId;
      }

      id = R.id.print_note_switch_cell;
      ConstraintLayout printNoteSwitchCell = ViewBindings.findChildViewById(rootView, id);
      if (printNoteSwitchCell == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views.
      return new FragmentNotesBinding((ConstraintLayout) rootView, applyButton, backIcon,
          editTextNotes, grayView1, labelTitle, printNoteSwitch, printNoteSwitchCell, title);
    }
    // getResourceName turns the int id into its package:type/entry name. For example, when only
    // the title view is absent, id holds R.id.title and the message ends in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
