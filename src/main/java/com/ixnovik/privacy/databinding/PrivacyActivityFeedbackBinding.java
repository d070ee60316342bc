/*
 * Wraps the feedback screen's inflated layout, whose root is a ConstraintLayout, and gives typed
 * access to that root. Both inflate overloads lead to bind, which rejects null and casts the view.
 * No child views are looked up, so the binding holds only the root.
 */
package com.ixnovik.privacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixnovik.privacy.R;

import codec.StringDecoder;

public final class PrivacyActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private PrivacyActivityFeedbackBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, and the code attaches on the next lines instead, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layoutActivityFeedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyActivityFeedbackBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    // Throws ClassCastException if the view's root is not a ConstraintLayout.
    return new PrivacyActivityFeedbackBinding((ConstraintLayout) rootView);
  }
}
