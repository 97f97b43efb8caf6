/*
 * Binds the fragment_settings layout, exposing its root ConstraintLayout and nine children, seven
 * of them SettingsComponentView rows, as public final fields. The inflate overloads inflate the
 * layout, optionally add it to a parent, and then call bind, so both routes end in the same lookup
 * sequence. bind must find every listed id under the root before any instance exists, and it fails
 * fast on the first absent one. The result holds plain references only and can be kept for as long
 * as the views are in use.
 */
package com.velsarel.historynotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsarel.historynotes.R;
import com.velsarel.historynotes.customViews.SettingsComponentView;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its declared type depends on the cast in bind
   * succeeding, which needs the layout's root to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SettingsComponentView lytAboutDeveloper;

  @NonNull
  public final SettingsComponentView lytBackup;

  @NonNull
  public final SettingsComponentView lytFaq;

  @NonNull
  public final SettingsComponentView lytLanguage;

  @NonNull
  public final SettingsComponentView lytPrivacyPolicy;

  @NonNull
  public final SettingsComponentView lytRating;

  @NonNull
  public final SettingsComponentView themeLayout;

  @NonNull
  public final TextView titletext;

  @NonNull
  public final ConstraintLayout toolBar;

  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingsComponentView lytAboutDeveloper, @NonNull SettingsComponentView lytBackup,
      @NonNull SettingsComponentView lytFaq, @NonNull SettingsComponentView lytLanguage,
      @NonNull SettingsComponentView lytPrivacyPolicy, @NonNull SettingsComponentView lytRating,
      @NonNull SettingsComponentView themeLayout, @NonNull TextView titletext,
      @NonNull ConstraintLayout toolBar) {
    this.rootView = rootView;
    this.lytAboutDeveloper = lytAboutDeveloper;
    this.lytBackup = lytBackup;
    this.lytFaq = lytFaq;
    this.lytLanguage = lytLanguage;
    this.lytPrivacyPolicy = lytPrivacyPolicy;
    this.lytRating = lytRating;
    this.themeLayout = themeLayout;
    this.titletext = titletext;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent, so the returned root has no layout
    // parameters from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater itself; the flag is handled by the explicit addView
    // so the same root can then be bound whether or not it was attached.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // The labelled block gives a single exit for every failed lookup: a break skips the
    // constructor call and falls through to the error, with id still set to the view just searched
    // for, for example R.id.lytFaq if the first two rows are found and lytFaq is not.
    missingId: {
      id = R.id.lytAboutDeveloper;
      SettingsComponentView lytAboutDeveloper = ViewBindings.findChildViewById(rootView, id);
      if (lytAboutDeveloper == null) {
        break missingId;
      }

      id = R.id.lytBackup;
      SettingsComponentView lytBackup = ViewBindings.findChildViewById(rootView, id);
      if (lytBackup == null) {
        break missingId;
      }

      id = R.id.lytFaq;
      SettingsComponentView lytFaq = ViewBindings.findChildViewById(rootView, id);
      if (lytFaq == null) {
        break missingId;
      }

      id = R.id.lytLanguage;
      SettingsComponentView lytLanguage = ViewBindings.findChildViewById(rootView, id);
      if (lytLanguage == null) {
        break missingId;
      }

      id = R.id.lytPrivacyPolicy;
      SettingsComponentView lytPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (lytPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.lytRating;
      SettingsComponentView lytRating = ViewBindings.findChildViewById(rootView, id);
      if (lytRating == null) {
        break missingId;
      }

      id = R.id.themeLayout;
      SettingsComponentView themeLayout = ViewBindings.findChildViewById(rootView, id);
      if (themeLayout == null) {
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

      // Reached only after all nine lookups returned non-null, so every field of the new instance
      // is set; a root that is not a ConstraintLayout throws ClassCastException here instead of
      // the missing-view error.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, lytAboutDeveloper, lytBackup,
          lytFaq, lytLanguage, lytPrivacyPolicy, lytRating, themeLayout, titletext, toolBar);
    }
    // Reached only through a break; the full resource name, not the raw number, goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
