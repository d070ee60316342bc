/*
 * Provides the views of the hbDialogWelcome layout: a ConstraintLayout root with two TextViews and
 * three ImageViews (ivLight, ivOk, ivClose). bind looks them up in declaration order and stops at
 * the first absent one, throwing NullPointerException with that view's resource name. inflate only
 * creates the tree and always hands it to bind.
 */
package com.hb.ddfg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hb.ddfg.R;

public final class HbDialogWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final ImageView ivOk;

  @NonNull
  public final ImageView ivClose;

  private HbDialogWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLight,
      @NonNull TextView tvTitle,
      @NonNull TextView tvDesc,
      @NonNull ImageView ivOk,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.ivLight = ivLight;
    this.tvTitle = tvTitle;
    this.tvDesc = tvDesc;
    this.ivOk = ivOk;
    this.ivClose = ivClose;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HbDialogWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because parent.addView is called on it.
   */
  @NonNull
  public static HbDialogWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hbDialogWelcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HbDialogWelcomeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first; if only ivOk were absent, ivLight, tvTitle and tvDesc would pass,
    // id would hold R.id.ivOk, and the message would name ivOk.
    missingId: {
      id = R.id.ivLight;
      ImageView ivLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.ivOk;
      ImageView ivOk = ViewBindings.findChildViewById(rootView, id);
      if (ivOk == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root type fails with
      // ClassCastException.
      return new HbDialogWelcomeBinding((ConstraintLayout) rootView, ivLight, tvTitle, tvDesc, ivOk, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
