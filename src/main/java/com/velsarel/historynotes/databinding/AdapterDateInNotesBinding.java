/*
 * Wraps the adapter_date_in_notes layout, whose root is a ConstraintLayout holding a single date
 * TextView; inflate builds the view and bind checks that txtDate exists before exposing it.
 */
package com.velsarel.historynotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsarel.historynotes.R;

public final class AdapterDateInNotesBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView txtDate;

  private AdapterDateInNotesBinding(final ConstraintLayout rootView, final TextView txtDate) {
    this.rootView = rootView;
    this.txtDate = txtDate;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AdapterDateInNotesBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterDateInNotesBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while attaching is left to the
    // next step.
    final View root = inflater.inflate(R.layout.adapter_date_in_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterDateInNotesBinding bind(final View rootView) {
    int id;
    missingId: {
      id = R.id.txtDate;
      final TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view that is not a
      // ConstraintLayout.
      return new AdapterDateInNotesBinding((ConstraintLayout) rootView, txtDate);
    }
    // Resolves the numeric id to its resource name, such as com.velsarel.historynotes:id/txtDate,
    // for the error text.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
