/*
 * Inflates the fragment_filter layout and resolves an apply button, a chip group, a close image
 * and a heading into final fields. Both inflate overloads end in bind. bind looks the four ids up
 * in order and builds the object only if each is found and the root is a ConstraintLayout.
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

import com.google.android.material.chip.ChipGroup;
import com.velsarel.historynotes.R;

public final class FragmentFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final ChipGroup chipGroupTags;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView textHeading;

  /**
   * Private; bind is its only caller.
   */
  private FragmentFilterBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnApply,
      @NonNull ChipGroup chipGroupTags, @NonNull ImageView imgClose,
      @NonNull TextView textHeading) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.chipGroupTags = chipGroupTags;
    this.imgClose = imgClose;
    this.textHeading = textHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params declared on the layout's root are dropped and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done below so that the root, not
    // parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_filter, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnApply;
      Button btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.chipGroupTags;
      // A view under this id that is not a ChipGroup throws ClassCastException here.
      ChipGroup chipGroupTags = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupTags == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.textHeading;
      TextView textHeading = ViewBindings.findChildViewById(rootView, id);
      if (textHeading == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentFilterBinding((ConstraintLayout) rootView, btnApply, chipGroupTags,
          imgClose, textHeading);
    }
    // id holds the failing lookup, for example R.id.imgClose when btnApply and chipGroupTags exist
    // but imgClose does not. getResourceName turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
