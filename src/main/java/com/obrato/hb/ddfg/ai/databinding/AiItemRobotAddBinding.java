/*
 * Wraps the ai_item_robot_add layout, which binds no child views, so each binding holds only its
 * ConstraintLayout root. inflate builds the tree, optionally adds it to a parent, and passes it to
 * bind, which rejects null and casts the root.
 */
package com.obrato.hb.ddfg.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obrato.hb.ddfg.ai.R;

import codec.StringDecoder;

public final class AiItemRobotAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private AiItemRobotAddBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiItemRobotAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiItemRobotAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned view is the layout's root; adding it to the parent is
    // done separately below.
    View root = inflater.inflate(R.layout.ai_item_robot_add, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiItemRobotAddBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root would otherwise go unnoticed until first use, so it is
    // rejected here with a NullPointerException.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }

    // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new AiItemRobotAddBinding((ConstraintLayout) rootView);
  }
}
