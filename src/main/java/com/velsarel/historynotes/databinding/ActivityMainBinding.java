/*
 * Binds the activity_main layout to typed fields: inflate inflates the layout and passes its root
 * to bind, which looks up the bottom navigation bar and the navigation host container by id and
 * fails fast if either is absent. Callers use getRoot as the content view and the public fields
 * for the children.
 */
package com.velsarel.historynotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velsarel.historynotes.R;

public final class ActivityMainBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final BottomNavigationView bottomNavBar;

  public final FragmentContainerView navHostFragment;

  private ActivityMainBinding(final ConstraintLayout rootView,
      final BottomNavigationView bottomNavBar, final FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.bottomNavBar = bottomNavBar;
    this.navHostFragment = navHostFragment;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityMainBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated detached and then added by hand, so parent is still used for
   * layout params but must be non-null when attachToParent is true.
   */
  public static ActivityMainBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMainBinding bind(final View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // child, which becomes the exception message below.
    missingId: {
      id = R.id.bottomNavBar;
      final BottomNavigationView bottomNavBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavBar == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      final FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavBar, navHostFragment);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
