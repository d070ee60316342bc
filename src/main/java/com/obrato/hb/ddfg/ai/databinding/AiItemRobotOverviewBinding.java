/*
 * Wraps the ai_item_robot_overview layout, holding its ConstraintLayout root and eight child views
 * found by id. inflate builds the tree, optionally adds it to a parent, and passes the root to
 * bind. bind looks the views up in a fixed order and stops at the first missing one, throwing with
 * that view's resource name. A returned binding therefore always has every field set.
 */
package com.obrato.hb.ddfg.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrato.hb.ddfg.ai.R;

import codec.StringDecoder;

public final class AiItemRobotOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class may carry this id in the layout.
   */
  @NonNull
  public final View divider;

  /**
   * Typed as ConstraintLayout, so the view with this id must be one or bind throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout groupIncome;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvLeftLabel;

  @NonNull
  public final TextView tvLeftValue;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvRightLabel;

  @NonNull
  public final TextView tvRightValue;

  private AiItemRobotOverviewBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ConstraintLayout groupIncome, @NonNull TextView tvFeedback,
      @NonNull TextView tvLeftLabel, @NonNull TextView tvLeftValue, @NonNull TextView tvRate,
      @NonNull TextView tvRightLabel, @NonNull TextView tvRightValue) {
    this.rootView = rootView;
    this.divider = divider;
    this.groupIncome = groupIncome;
    this.tvFeedback = tvFeedback;
    this.tvLeftLabel = tvLeftLabel;
    this.tvLeftValue = tvLeftValue;
    this.tvRate = tvRate;
    this.tvRightLabel = tvRightLabel;
    this.tvRightValue = tvRightValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiItemRobotOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiItemRobotOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ai_item_robot_overview, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiItemRobotOverviewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    // The order of lookups sets which view is reported. For example, with tv_rate and
    // tv_right_value both absent, the block breaks at tv_rate, the sixth lookup, and never reaches
    // tv_right_value.
    missingId: {
      id = R.id.divider;
      // Stored as View, so the generic lookup here can never fail its type check; only absence
      // stops it.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.group_income;
      // Unlike the divider lookup, this assignment is checked against ConstraintLayout, so a view
      // of another type with this id fails with ClassCastException rather than the missing-view
      // exception.
      ConstraintLayout groupIncome = ViewBindings.findChildViewById(rootView, id);
      if (groupIncome == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_left_label;
      TextView tvLeftLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftLabel == null) {
        break missingId;
      }

      id = R.id.tv_left_value;
      TextView tvLeftValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftValue == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_right_label;
      TextView tvRightLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRightLabel == null) {
        break missingId;
      }

      id = R.id.tv_right_value;
      TextView tvRightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRightValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new AiItemRobotOverviewBinding((ConstraintLayout) rootView, divider, groupIncome,
          tvFeedback, tvLeftLabel, tvLeftValue, tvRate, tvRightLabel, tvRightValue);
    }
    // id still holds the failed lookup's id; getResourceName gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{},
            new byte[]{}).concat(missingId));
  }
}
