/*
 * Inflates the fragment_event_action layout and resolves thirteen child views into final fields: a
 * button, a back image, a chip and a chip group, two text inputs each with its layout, and five
 * text views. Both inflate overloads end in bind. bind looks the views up one by one and builds
 * the object only when all thirteen are present and the root is a ConstraintLayout. The fields are
 * final, so they keep pointing at the views of this one inflated tree.
 */
package com.velsarel.historynotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velsarel.historynotes.R;

public final class FragmentEventActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddEvent;

  /**
   * Holds the view found under the id chip_add_new_tag. The field name differs from that id, so
   * search for the id when editing the layout.
   */
  @NonNull
  public final Chip chipAddNewTag;

  @NonNull
  public final ChipGroup chipGroupTags;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextInputLayout inputLayoutDescription;

  @NonNull
  public final TextInputLayout inputLayoutEventname;

  @NonNull
  public final TextView textHeading;

  @NonNull
  public final TextInputEditText textInputDescription;

  @NonNull
  public final TextInputEditText textInputEventname;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtLabelDescription;

  @NonNull
  public final TextView txtLabelSelectTags;

  @NonNull
  public final TextView txtLableDate;

  /**
   * Private, so each instance comes from bind with all thirteen views already checked non-null.
   */
  private FragmentEventActionBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAddEvent,
      @NonNull Chip chipAddNewTag, @NonNull ChipGroup chipGroupTags, @NonNull ImageView imgBack,
      @NonNull TextInputLayout inputLayoutDescription, @NonNull TextInputLayout inputLayoutEventname,
      @NonNull TextView textHeading, @NonNull TextInputEditText textInputDescription,
      @NonNull TextInputEditText textInputEventname, @NonNull TextView txtDate,
      @NonNull TextView txtLabelDescription, @NonNull TextView txtLabelSelectTags,
      @NonNull TextView txtLableDate) {
    this.rootView = rootView;
    this.btnAddEvent = btnAddEvent;
    this.chipAddNewTag = chipAddNewTag;
    this.chipGroupTags = chipGroupTags;
    this.imgBack = imgBack;
    this.inputLayoutDescription = inputLayoutDescription;
    this.inputLayoutEventname = inputLayoutEventname;
    this.textHeading = textHeading;
    this.textInputDescription = textInputDescription;
    this.textInputEventname = textInputEventname;
    this.txtDate = txtDate;
    this.txtLabelDescription = txtLabelDescription;
    this.txtLabelSelectTags = txtLabelSelectTags;
    this.txtLableDate = txtLableDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, the inflater would return parent instead of
    // the layout root, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_event_action, parent, false);
    // Needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventActionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnAddEvent;
      // Throws ClassCastException if the view with this id is not a Button, since the generic
      // result takes the variable's type.
      Button btnAddEvent = ViewBindings.findChildViewById(rootView, id);
      if (btnAddEvent == null) {
        break missingId;
      }

      id = R.id.chip_add_new_tag;
      Chip chipAddNewTag = ViewBindings.findChildViewById(rootView, id);
      if (chipAddNewTag == null) {
        break missingId;
      }

      id = R.id.chipGroupTags;
      ChipGroup chipGroupTags = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupTags == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.inputLayoutDescription;
      TextInputLayout inputLayoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutDescription == null) {
        break missingId;
      }

      id = R.id.inputLayoutEventname;
      TextInputLayout inputLayoutEventname = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEventname == null) {
        break missingId;
      }

      id = R.id.textHeading;
      TextView textHeading = ViewBindings.findChildViewById(rootView, id);
      if (textHeading == null) {
        break missingId;
      }

      id = R.id.textInputDescription;
      TextInputEditText textInputDescription = ViewBindings.findChildViewById(rootView, id);
      if (textInputDescription == null) {
        break missingId;
      }

      id = R.id.textInputEventname;
      TextInputEditText textInputEventname = ViewBindings.findChildViewById(rootView, id);
      if (textInputEventname == null) {
        break missingId;
      }

      // If txtDate is missing, the search stops here and the views after it are never looked up.
      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtLabelDescription;
      TextView txtLabelDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtLabelDescription == null) {
        break missingId;
      }

      id = R.id.txtLabelSelectTags;
      TextView txtLabelSelectTags = ViewBindings.findChildViewById(rootView, id);
      if (txtLabelSelectTags == null) {
        break missingId;
      }

      // txtLableDate is the last lookup, so the constructor is reached only after all thirteen
      // lookups succeed.
      id = R.id.txtLableDate;
      TextView txtLableDate = ViewBindings.findChildViewById(rootView, id);
      if (txtLableDate == null) {
        break missingId;
      }

      // The cast is the last check. A root that is not a ConstraintLayout throws
      // ClassCastException even though every child was found.
      return new FragmentEventActionBinding((ConstraintLayout) rootView, btnAddEvent,
          chipAddNewTag, chipGroupTags, imgBack, inputLayoutDescription, inputLayoutEventname,
          textHeading, textInputDescription, textInputEventname, txtDate, txtLabelDescription,
          txtLabelSelectTags, txtLableDate);
    }
    // id holds the id that failed. If only txtLabelSelectTags is missing, the eleven lookups
    // before it succeed and its resource name appears in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
