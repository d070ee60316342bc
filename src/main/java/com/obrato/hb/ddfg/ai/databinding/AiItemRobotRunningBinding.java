/*
 * Wraps the ai_item_robot_running layout, holding its ConstraintLayout root, two image views and
 * six text views found by id. inflate builds the tree, optionally adds it to a parent, and passes
 * the root to bind. bind checks each view in turn and throws at the first one missing, with that
 * view's resource name in the message. Only a fully resolved binding is ever constructed.
 */
package com.obrato.hb.ddfg.ai.databinding;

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

import com.obrato.hb.ddfg.ai.R;

import codec.StringDecoder;

public final class AiItemRobotRunningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as ImageView, so the view with this id must be an ImageView or a subclass for bind to
   * succeed.
   */
  @NonNull
  public final ImageView ivAnima;

  @NonNull
  public final ImageView ivAnima2;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  private AiItemRobotRunningBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAnima,
      @NonNull ImageView ivAnima2, @NonNull TextView tvDesc, @NonNull TextView tvHistory,
      @NonNull TextView tvIncome, @NonNull TextView tvLimit, @NonNull TextView tvTitle,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivAnima = ivAnima;
    this.ivAnima2 = ivAnima2;
    this.tvDesc = tvDesc;
    this.tvHistory = tvHistory;
    this.tvIncome = tvIncome;
    this.tvLimit = tvLimit;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiItemRobotRunningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiItemRobotRunningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ai_item_robot_running, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiItemRobotRunningBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    // The image views are checked before the text views. If iv_anima2 and tv_title are both
    // missing, the block breaks at iv_anima2 and only that name is reported.
    missingId: {
      id = R.id.iv_anima;
      ImageView ivAnima = ViewBindings.findChildViewById(rootView, id);
      if (ivAnima == null) {
        break missingId;
      }

      id = R.id.iv_anima2;
      ImageView ivAnima2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAnima2 == null) {
        break missingId;
      }

      // R.id.tv_desc is one shared integer that other layouts also use, but the lookup only
      // searches below this rootView, so it finds this layout's view.
      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_limit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new AiItemRobotRunningBinding((ConstraintLayout) rootView, ivAnima, ivAnima2, tvDesc,
          tvHistory, tvIncome, tvLimit, tvTitle, tvType);
    }
    // id still holds the failed lookup's id; getResourceName gives its full name, which follows
    // the decoded prefix in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{},
            new byte[]{}).concat(missingId));
  }
}
