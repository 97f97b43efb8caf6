/*
 * Wraps the adapter_faq_item layout, a LinearLayout root with a question and an answer TextView.
 * bind searches for the answer first, then the question, so when both are missing the error names
 * txtAnswer.
 */
package com.velsarel.historynotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsarel.historynotes.R;

public final class AdapterFaqItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView txtAnswer;

  public final TextView txtQuestion;

  private AdapterFaqItemBinding(final LinearLayout rootView, final TextView txtAnswer,
      final TextView txtQuestion) {
    this.rootView = rootView;
    this.txtAnswer = txtAnswer;
    this.txtQuestion = txtQuestion;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so root layout attributes that need a parent's params are not
   * applied, and the view is left unattached.
   */
  public static AdapterFaqItemBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterFaqItemBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    // Inflated with attachToParent false whatever the argument; the addView below is the only
    // place the view gets attached.
    final View root = inflater.inflate(R.layout.adapter_faq_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterFaqItemBinding bind(final View rootView) {
    int id;
    missingId: {
      id = R.id.txtAnswer;
      final TextView txtAnswer = ViewBindings.findChildViewById(rootView, id);
      if (txtAnswer == null) {
        break missingId;
      }

      id = R.id.txtQuestion;
      final TextView txtQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestion == null) {
        break missingId;
      }

      // Reaching this line means both children were found.
      return new AdapterFaqItemBinding((LinearLayout) rootView, txtAnswer, txtQuestion);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
