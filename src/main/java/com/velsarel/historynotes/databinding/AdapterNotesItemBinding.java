/*
 * Wraps the adapter_notes_item layout, exposing a chip group for tags and two TextViews for a
 * bullet and a note title. inflate produces the root view and bind finds the three children in the
 * order chipGroupTags, txtBulletin, txtNotesTitle, stopping at the first one absent and throwing
 * with that view's resource name. The returned object keeps the root so getRoot can hand it to the
 * caller.
 */
package com.velsarel.historynotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.velsarel.historynotes.R;

public final class AdapterNotesItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ChipGroup chipGroupTags;

  public final TextView txtBulletin;

  public final TextView txtNotesTitle;

  private AdapterNotesItemBinding(final ConstraintLayout rootView, final ChipGroup chipGroupTags,
      final TextView txtBulletin, final TextView txtNotesTitle) {
    this.rootView = rootView;
    this.chipGroupTags = chipGroupTags;
    this.txtBulletin = txtBulletin;
    this.txtNotesTitle = txtNotesTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AdapterNotesItemBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterNotesItemBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // attachToParent is not passed to the inflater; it only decides whether addView is called, so
    // a null parent is fine unless attachment is requested.
    final View root = inflater.inflate(R.layout.adapter_notes_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterNotesItemBinding bind(final View rootView) {
    int id;
    missingId: {
      id = R.id.chipGroupTags;
      // findChildViewById searches the root's descendants, so a child nested in another group
      // inside the layout is still found.
      final ChipGroup chipGroupTags = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupTags == null) {
        break missingId;
      }

      id = R.id.txtBulletin;
      final TextView txtBulletin = ViewBindings.findChildViewById(rootView, id);
      if (txtBulletin == null) {
        break missingId;
      }

      id = R.id.txtNotesTitle;
      final TextView txtNotesTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtNotesTitle == null) {
        break missingId;
      }

      return new AdapterNotesItemBinding((ConstraintLayout) rootView, chipGroupTags, txtBulletin,
          txtNotesTitle);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
