/*
 * Wraps the fragment_about_dev layout and exposes its seven child views: a button, four ImageViews
 * for back and three social icons, and a heading and a content TextView. inflate creates the root
 * ConstraintLayout and bind resolves each child by id in declaration order, throwing a
 * NullPointerException that names the first id it cannot find. getRoot returns the root for the
 * caller to display.
 */
package com.velsarel.historynotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsarel.historynotes.R;

public final class FragmentAboutDevBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button btnHireMe;

  public final ImageView imgBack;

  public final ImageView imgGitHub;

  public final ImageView imgTwitter;

  public final ImageView imgYouTube;

  public final TextView textHeading;

  public final TextView txtContent;

  /**
   * The private constructor takes views that bind has already checked, so every instance has all
   * seven fields non-null.
   */
  private FragmentAboutDevBinding(final ConstraintLayout rootView, final Button btnHireMe,
      final ImageView imgBack, final ImageView imgGitHub, final ImageView imgTwitter,
      final ImageView imgYouTube, final TextView textHeading, final TextView txtContent) {
    this.rootView = rootView;
    this.btnHireMe = btnHireMe;
    this.imgBack = imgBack;
    this.imgGitHub = imgGitHub;
    this.imgTwitter = imgTwitter;
    this.imgYouTube = imgYouTube;
    this.textHeading = textHeading;
    this.txtContent = txtContent;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentAboutDevBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; with attachToParent true, parent must be non-null or
   * addView throws a NullPointerException.
   */
  public static FragmentAboutDevBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_about_dev, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAboutDevBinding bind(final View rootView) {
    int id;
    // The labelled block is a single exit for missing views: each failed check breaks here with id
    // still holding the id just searched, so if imgTwitter is absent after imgBack and imgGitHub
    // were found, the message names imgTwitter.
    missingId: {
      id = R.id.btnHireMe;
      final Button btnHireMe = ViewBindings.findChildViewById(rootView, id);
      if (btnHireMe == null) {
        break missingId;
      }

      id = R.id.imgBack;
      final ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgGitHub;
      final ImageView imgGitHub = ViewBindings.findChildViewById(rootView, id);
      if (imgGitHub == null) {
        break missingId;
      }

      id = R.id.imgTwitter;
      final ImageView imgTwitter = ViewBindings.findChildViewById(rootView, id);
      if (imgTwitter == null) {
        break missingId;
      }

      id = R.id.imgYouTube;
      final ImageView imgYouTube = ViewBindings.findChildViewById(rootView, id);
      if (imgYouTube == null) {
        break missingId;
      }

      id = R.id.textHeading;
      final TextView textHeading = ViewBindings.findChildViewById(rootView, id);
      if (textHeading == null) {
        break missingId;
      }

      id = R.id.txtContent;
      final TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout, matching getRoot's return type.
      return new FragmentAboutDevBinding((ConstraintLayout) rootView, btnHireMe, imgBack, imgGitHub,
          imgTwitter, imgYouTube, textHeading, txtContent);
    }
    // Builds the message from the resource name rather than the raw integer so the missing view
    // can be read off the error.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
