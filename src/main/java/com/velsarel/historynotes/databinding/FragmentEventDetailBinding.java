/*
 * Inflates the fragment_event_detail layout and resolves fifteen child views into final fields:
 * two buttons, a back image, a chip with a chip group, a footer LinearLayout, two text inputs each
 * with its layout, and five text views. It looks up the same chip, chip group, input, date and
 * text view ids as the event action binding, and adds a second button and the footer. Both inflate
 * overloads end in bind. An instance exists only when every lookup succeeds and the root casts to
 * ConstraintLayout.
 */
package com.velsarel.historynotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class FragmentEventDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnApplyChanges;

  @NonNull
  public final Button btnDeleteEvent;

  /**
   * Found under the id chip_add_new_tag, so layout edits must keep that id rather than the field's
   * name.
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
  public final LinearLayout lytFooter;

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
   * Private. The argument order here is the order in which bind passes the views, and bind calls
   * it only after all fifteen lookups succeed.
   */
  private FragmentEventDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnApplyChanges, @NonNull Button btnDeleteEvent,
      @NonNull Chip chipAddNewTag, @NonNull ChipGroup chipGroupTags, @NonNull ImageView imgBack,
      @NonNull TextInputLayout inputLayoutDescription, @NonNull TextInputLayout inputLayoutEventname,
      @NonNull LinearLayout lytFooter, @NonNull TextView textHeading,
      @NonNull TextInputEditText textInputDescription, @NonNull TextInputEditText textInputEventname,
      @NonNull TextView txtDate, @NonNull TextView txtLabelDescription,
      @NonNull TextView txtLabelSelectTags, @NonNull TextView txtLableDate) {
    this.rootView = rootView;
    this.btnApplyChanges = btnApplyChanges;
    this.btnDeleteEvent = btnDeleteEvent;
    this.chipAddNewTag = chipAddNewTag;
    this.chipGroupTags = chipGroupTags;
    this.imgBack = imgBack;
    this.inputLayoutDescription = inputLayoutDescription;
    this.inputLayoutEventname = inputLayoutEventname;
    this.lytFooter = lytFooter;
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
  public static FragmentEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout params set on the layout's root element are dropped and the root
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root layout params from the parent
    // while still returning the root itself, which bind needs.
    View root = inflater.inflate(R.layout.fragment_event_detail, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnApplyChanges;
      // A view under this id that is not a Button throws ClassCastException at this assignment,
      // not the NullPointerException below.
      Button btnApplyChanges = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyChanges == null) {
        break missingId;
      }

      // The two buttons are looked up by distinct ids. The order only decides which one is
      // reported if both are missing.
      id = R.id.btnDeleteEvent;
      Button btnDeleteEvent = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteEvent == null) {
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

      // When lytFooter is missing, the seven lookups before it have succeeded and the seven after
      // it never run.
      id = R.id.lytFooter;
      LinearLayout lytFooter = ViewBindings.findChildViewById(rootView, id);
      if (lytFooter == null) {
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

      id = R.id.txtLableDate;
      TextView txtLableDate = ViewBindings.findChildViewById(rootView, id);
      if (txtLableDate == null) {
        break missingId;
      }

      // The cast happens last, so a root of another type throws ClassCastException only after all
      // fifteen children are found.
      return new FragmentEventDetailBinding((ConstraintLayout) rootView, btnApplyChanges,
          btnDeleteEvent, chipAddNewTag, chipGroupTags, imgBack, inputLayoutDescription,
          inputLayoutEventname, lytFooter, textHeading, textInputDescription, textInputEventname,
          txtDate, txtLabelDescription, txtLabelSelectTags, txtLableDate);
    }
    // id names the first view that failed, for example lytFooter when only the footer is missing.
    // getResourceName turns that id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
