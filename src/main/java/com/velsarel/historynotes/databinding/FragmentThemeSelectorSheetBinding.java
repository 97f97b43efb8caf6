/*
 * Binds the fragment_theme_selector_sheet layout, giving typed access to its two buttons, three
 * radio buttons, a radio group, a footer layout and a heading. Either inflate overload inflates
 * the layout, attaches it to a parent only on request, and then calls bind on the root. bind
 * searches the eight ids one after another and throws a NullPointerException naming the first that
 * is missing, so a returned instance never holds a null view. The root is kept privately and
 * reached only through getRoot.
 */
package com.velsarel.historynotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsarel.historynotes.R;

public final class FragmentThemeSelectorSheetBinding implements ViewBinding {
  /**
   * Returned by getRoot; it holds the same object that bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every view field below is final and non-null once construction finishes, because the
   * constructor runs only after all lookups succeed.
   */
  @NonNull
  public final Button btnApplyChanges;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final RadioButton btnDarkTheme;

  @NonNull
  public final RadioButton btnLightTheme;

  @NonNull
  public final RadioButton btnSystemDefault;

  @NonNull
  public final LinearLayout lytFooter;

  @NonNull
  public final RadioGroup radioGroupThemeSelector;

  @NonNull
  public final TextView textHeading;

  private FragmentThemeSelectorSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnApplyChanges, @NonNull Button btnCancel,
      @NonNull RadioButton btnDarkTheme, @NonNull RadioButton btnLightTheme,
      @NonNull RadioButton btnSystemDefault, @NonNull LinearLayout lytFooter,
      @NonNull RadioGroup radioGroupThemeSelector, @NonNull TextView textHeading) {
    this.rootView = rootView;
    this.btnApplyChanges = btnApplyChanges;
    this.btnCancel = btnCancel;
    this.btnDarkTheme = btnDarkTheme;
    this.btnLightTheme = btnLightTheme;
    this.btnSystemDefault = btnSystemDefault;
    this.lytFooter = lytFooter;
    this.radioGroupThemeSelector = radioGroupThemeSelector;
    this.textHeading = textHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThemeSelectorSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller is left to add the returned
    // root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThemeSelectorSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater for layout parameters only; attachToParent is applied
    // separately below so that bind always gets the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_theme_selector_sheet, parent, false);
    // When true, parent must not be null, as addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThemeSelectorSheetBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups run in declaration order and each overwrites id first; if btnCancel is absent the
    // block exits there with id equal to R.id.btnCancel, and the remaining six ids are never
    // searched.
    missingId: {
      id = R.id.btnApplyChanges;
      Button btnApplyChanges = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyChanges == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDarkTheme;
      RadioButton btnDarkTheme = ViewBindings.findChildViewById(rootView, id);
      if (btnDarkTheme == null) {
        break missingId;
      }

      id = R.id.btnLightTheme;
      RadioButton btnLightTheme = ViewBindings.findChildViewById(rootView, id);
      if (btnLightTheme == null) {
        break missingId;
      }

      id = R.id.btnSystemDefault;
      RadioButton btnSystemDefault = ViewBindings.findChildViewById(rootView, id);
      if (btnSystemDefault == null) {
        break missingId;
      }

      id = R.id.lytFooter;
      LinearLayout lytFooter = ViewBindings.findChildViewById(rootView, id);
      if (lytFooter == null) {
        break missingId;
      }

      id = R.id.radioGroupThemeSelector;
      RadioGroup radioGroupThemeSelector = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupThemeSelector == null) {
        break missingId;
      }

      id = R.id.textHeading;
      TextView textHeading = ViewBindings.findChildViewById(rootView, id);
      if (textHeading == null) {
        break missingId;
      }

      // All eight references are non-null at this point; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentThemeSelectorSheetBinding((ConstraintLayout) rootView, btnApplyChanges,
          btnCancel, btnDarkTheme, btnLightTheme, btnSystemDefault, lytFooter,
          radioGroupThemeSelector, textHeading);
    }
    // Builds the message from the full resource name of the id left by the failed step, not from
    // its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
