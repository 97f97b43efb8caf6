/*
 * Binds the ui_settings_component_plain layout: the same four child ids as
 * UiSettingsComponentBinding, but under a ConstraintLayout root. The inflate overloads inflate the
 * layout, optionally attach it, and pass the root to bind. bind looks up each id in turn and
 * either builds an instance with all four views or throws a NullPointerException naming the first
 * id not found.
 */
package com.velsarel.historynotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsarel.historynotes.R;

public final class UiSettingsComponentPlainBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to ConstraintLayout, so binding a view of another
   * class, such as the card root of ui_settings_component, fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgRightArrow;

  @NonNull
  public final ImageView imgThemeLogo1;

  @NonNull
  public final TextView subText;

  @NonNull
  public final TextView txtTitle;

  private UiSettingsComponentPlainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgRightArrow, @NonNull ImageView imgThemeLogo1,
      @NonNull TextView subText, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgRightArrow = imgRightArrow;
    this.imgThemeLogo1 = imgThemeLogo1;
    this.subText = subText;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiSettingsComponentPlainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiSettingsComponentPlainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; that is done below only when attachToParent is true,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.ui_settings_component_plain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiSettingsComponentPlainBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Each step writes id before searching, so a break carries the missing view's id out of the
    // block; with subText and txtTitle both absent the message names subText, the first one
    // checked.
    missingId: {
      id = R.id.imgRightArrow;
      ImageView imgRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgRightArrow == null) {
        break missingId;
      }

      id = R.id.imgThemeLogo1;
      ImageView imgThemeLogo1 = ViewBindings.findChildViewById(rootView, id);
      if (imgThemeLogo1 == null) {
        break missingId;
      }

      id = R.id.subText;
      TextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new UiSettingsComponentPlainBinding((ConstraintLayout) rootView, imgRightArrow,
          imgThemeLogo1, subText, txtTitle);
    }
    // Only a failed lookup reaches this point; the id is turned into its resource name so the
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
