/*
 * Wraps the adapter_tags_item layout, a ConstraintLayout holding a delete icon and a tag name
 * TextView. The inflate and bind pair creates the views and resolves imgDelete then txtTagName, so
 * a layout lacking both reports imgDelete.
 */
package com.velsarel.historynotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsarel.historynotes.R;

public final class AdapterTagsItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView imgDelete;

  public final TextView txtTagName;

  private AdapterTagsItemBinding(final ConstraintLayout rootView, final ImageView imgDelete,
      final TextView txtTagName) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.txtTagName = txtTagName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for callers without a parent; it forwards null and false, which never reaches
   * the addView branch.
   */
  public static AdapterTagsItemBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterTagsItemBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.adapter_tags_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterTagsItemBinding bind(final View rootView) {
    int id;
    missingId: {
      id = R.id.imgDelete;
      // The result is assigned as an ImageView, so a view with this id of another type fails with
      // ClassCastException.
      final ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.txtTagName;
      final TextView txtTagName = ViewBindings.findChildViewById(rootView, id);
      if (txtTagName == null) {
        break missingId;
      }

      // The constructor is private, so this and the inflate overloads are the only ways to obtain
      // an instance.
      return new AdapterTagsItemBinding((ConstraintLayout) rootView, imgDelete, txtTagName);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
