/*
 * Inflates the fragment_add_tag layout and resolves five of its child views into typed final
 * fields, giving callers a button, an image, a heading and a text input with its layout. Both
 * inflate overloads end in bind, the one place that checks the tree, and an instance exists only
 * once every view is found.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velsarel.historynotes.R;

public final class FragmentAddTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddTag;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextInputLayout inputLayoutTagName;

  @NonNull
  public final TextView textHeading;

  @NonNull
  public final TextInputEditText textInputTagname;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private FragmentAddTagBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAddTag,
      @NonNull ImageView imgBack, @NonNull TextInputLayout inputLayoutTagName,
      @NonNull TextView textHeading, @NonNull TextInputEditText textInputTagname) {
    this.rootView = rootView;
    this.btnAddTag = btnAddTag;
    this.imgBack = imgBack;
    this.inputLayoutTagName = inputLayoutTagName;
    this.textHeading = textHeading;
    this.textInputTagname = textInputTagname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it. Attaching is done
    // by hand below so that bind gets the layout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_add_tag, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddTagBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnAddTag;
      // The result takes the variable's type, so a view with this id that is not a Button throws
      // ClassCastException here instead of yielding null.
      Button btnAddTag = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTag == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.inputLayoutTagName;
      TextInputLayout inputLayoutTagName = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutTagName == null) {
        break missingId;
      }

      id = R.id.textHeading;
      TextView textHeading = ViewBindings.findChildViewById(rootView, id);
      if (textHeading == null) {
        break missingId;
      }

      id = R.id.textInputTagname;
      TextInputEditText textInputTagname = ViewBindings.findChildViewById(rootView, id);
      if (textInputTagname == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentAddTagBinding((ConstraintLayout) rootView, btnAddTag, imgBack,
          inputLayoutTagName, textHeading, textInputTagname);
    }
    // id holds the last id tried. If btnAddTag is found but imgBack is not, this puts imgBack's
    // resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
