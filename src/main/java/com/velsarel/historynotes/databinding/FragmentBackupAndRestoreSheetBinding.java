/*
 * Inflates the fragment_backup_and_restore_sheet layout and keeps two buttons, a footer
 * LinearLayout and two text views from it as final fields. inflate never lets the inflater attach:
 * it adds the root to parent by hand when asked, then hands it to bind. bind either returns a
 * complete binding or throws, naming the first missing id.
 */
package com.velsarel.historynotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsarel.historynotes.R;

public final class FragmentBackupAndRestoreSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBackup;

  @NonNull
  public final Button btnRestore;

  @NonNull
  public final LinearLayout lytFooter;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textHeading;

  /**
   * Private, and bind is the only caller, so every field is set to a view that was found.
   */
  private FragmentBackupAndRestoreSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBackup, @NonNull Button btnRestore, @NonNull LinearLayout lytFooter,
      @NonNull TextView textDescription, @NonNull TextView textHeading) {
    this.rootView = rootView;
    this.btnBackup = btnBackup;
    this.btnRestore = btnRestore;
    this.lytFooter = lytFooter;
    this.textDescription = textDescription;
    this.textHeading = textHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind received, already typed as ConstraintLayout by the cast there.
    return rootView;
  }

  @NonNull
  public static FragmentBackupAndRestoreSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params declared on the layout's root element are not applied, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackupAndRestoreSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_backup_and_restore_sheet, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBackupAndRestoreSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnBackup;
      // Lookups run in the order listed, so when several views are missing only the first is
      // reported, with btnBackup checked before btnRestore.
      Button btnBackup = ViewBindings.findChildViewById(rootView, id);
      if (btnBackup == null) {
        break missingId;
      }

      id = R.id.btnRestore;
      Button btnRestore = ViewBindings.findChildViewById(rootView, id);
      if (btnRestore == null) {
        break missingId;
      }

      id = R.id.lytFooter;
      // A view with id lytFooter that is not a LinearLayout fails with ClassCastException at this
      // assignment.
      LinearLayout lytFooter = ViewBindings.findChildViewById(rootView, id);
      if (lytFooter == null) {
        break missingId;
      }

      id = R.id.textDescription;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textHeading;
      TextView textHeading = ViewBindings.findChildViewById(rootView, id);
      if (textHeading == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even after all five
      // lookups succeed.
      return new FragmentBackupAndRestoreSheetBinding((ConstraintLayout) rootView, btnBackup,
          btnRestore, lytFooter, textDescription, textHeading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
