/*
 * Holds direct references to the views of the fragment_home layout so callers can use them without
 * their own lookups. A caller either inflates the layout through one of the inflate overloads,
 * which passes the new root on to bind, or calls bind on a root it already has. bind looks up
 * eight child views by id and stops at the first one that is absent, reporting that id by name in
 * a NullPointerException. Otherwise it builds one instance whose final fields are each set once in
 * the private constructor.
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

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velsarel.historynotes.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is typed as ConstraintLayout because bind casts the given root to that
   * class, so a root of any other class fails in bind with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton btnAddEvent;

  @NonNull
  public final ChipGroup chipGroupTags;

  @NonNull
  public final ImageView imgEmptyState;

  @NonNull
  public final ImageView imgFilter;

  @NonNull
  public final RecyclerView recyNotesList;

  @NonNull
  public final TextView titletext;

  @NonNull
  public final ConstraintLayout toolBar;

  @NonNull
  public final TextView txtNoNotes;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton btnAddEvent, @NonNull ChipGroup chipGroupTags,
      @NonNull ImageView imgEmptyState, @NonNull ImageView imgFilter,
      @NonNull RecyclerView recyNotesList, @NonNull TextView titletext,
      @NonNull ConstraintLayout toolBar, @NonNull TextView txtNoNotes) {
    this.rootView = rootView;
    this.btnAddEvent = btnAddEvent;
    this.chipGroupTags = chipGroupTags;
    this.imgEmptyState = imgEmptyState;
    this.imgFilter = imgFilter;
    this.recyNotesList = recyNotesList;
    this.titletext = titletext;
    this.toolBar = toolBar;
    this.txtNoNotes = txtNoNotes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout parameters from it, while attaching
    // is left false so that addView below does it only when asked; with a null parent, as in the
    // one-argument overload, no such parameters are built.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // parent is dereferenced only here, so it may be null when attachToParent is false, but a null
    // parent with true throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Each step stores its id before searching, so a break leaves id holding the view that was not
    // found; checks run in field order, so if chipGroupTags and txtNoNotes are both absent the
    // message names chipGroupTags.
    missingId: {
      id = R.id.btnAddEvent;
      FloatingActionButton btnAddEvent = ViewBindings.findChildViewById(rootView, id);
      if (btnAddEvent == null) {
        break missingId;
      }

      id = R.id.chipGroupTags;
      ChipGroup chipGroupTags = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupTags == null) {
        break missingId;
      }

      id = R.id.img_empty_state;
      ImageView imgEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (imgEmptyState == null) {
        break missingId;
      }

      id = R.id.imgFilter;
      ImageView imgFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgFilter == null) {
        break missingId;
      }

      id = R.id.recy_notes_list;
      RecyclerView recyNotesList = ViewBindings.findChildViewById(rootView, id);
      if (recyNotesList == null) {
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

      id = R.id.txt_no_notes;
      TextView txtNoNotes = ViewBindings.findChildViewById(rootView, id);
      if (txtNoNotes == null) {
        break missingId;
      }

      return new FragmentHomeBinding((ConstraintLayout) rootView, btnAddEvent, chipGroupTags,
          imgEmptyState, imgFilter, recyNotesList, titletext, toolBar, txtNoNotes);
    }
    // getResourceName turns the int id back into its full resource name for the message, and
    // throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
