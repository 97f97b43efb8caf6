/*
 * Binds the fragment_tags layout: a root ConstraintLayout, an add button, an empty-state image, a
 * list, a title and a toolbar. inflate creates the layout, attaches it to parent only when
 * attachToParent is true, and hands the root to bind. bind resolves the five ids in a fixed order
 * and either returns a fully populated instance or throws naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velsarel.historynotes.R;

public final class FragmentTagsBinding implements ViewBinding {
  /**
   * Handed back by getRoot; bind casts the root to ConstraintLayout, so this is never of another
   * class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton btnAddTag;

  @NonNull
  public final ImageView imgEmptyState;

  @NonNull
  public final RecyclerView recyTags;

  @NonNull
  public final TextView titletext;

  @NonNull
  public final ConstraintLayout toolBar;

  private FragmentTagsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton btnAddTag, @NonNull ImageView imgEmptyState,
      @NonNull RecyclerView recyTags, @NonNull TextView titletext,
      @NonNull ConstraintLayout toolBar) {
    this.rootView = rootView;
    this.btnAddTag = btnAddTag;
    this.imgEmptyState = imgEmptyState;
    this.recyTags = recyTags;
    this.titletext = titletext;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTagsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no container layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but never attached by the inflater; attaching, if
    // wanted, happens through addView, which throws NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.fragment_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTagsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // With one exit label, any null lookup jumps past the constructor; since id is written before
    // each search, a layout lacking recyTags yields a message naming recyTags even if later views
    // are also absent.
    missingId: {
      id = R.id.btnAddTag;
      FloatingActionButton btnAddTag = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTag == null) {
        break missingId;
      }

      id = R.id.img_empty_state;
      ImageView imgEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (imgEmptyState == null) {
        break missingId;
      }

      id = R.id.recyTags;
      RecyclerView recyTags = ViewBindings.findChildViewById(rootView, id);
      if (recyTags == null) {
        break missingId;
      }

      id = R.id.titletext;
      TextView titletext = ViewBindings.findChildViewById(rootView, id);
      if (titletext == null) {
        break missingId;
      }

      id = R.id.toolBar;
      ConstraintLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      return new FragmentTagsBinding((ConstraintLayout) rootView, btnAddTag, imgEmptyState,
          recyTags, titletext, toolBar);
    }
    // Converts the failed int id into its resource name for the exception text; an id that cannot
    // be resolved raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
