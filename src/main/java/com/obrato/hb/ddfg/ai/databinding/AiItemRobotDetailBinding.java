/*
 * Wraps the ai_item_robot_detail layout, holding its ConstraintLayout root and two text views
 * found by id. inflate builds the tree, optionally adds it to a parent, and passes the root to
 * bind. bind returns a binding with both views set or throws, naming the missing view.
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

public final class AiItemRobotDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvPoints;

  /**
   * Only bind calls this constructor, after both lookups have succeeded.
   */
  private AiItemRobotDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvLabel,
      @NonNull TextView tvPoints) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
    this.tvPoints = tvPoints;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiItemRobotDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiItemRobotDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ai_item_robot_detail, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiItemRobotDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    // tv_label is checked before tv_points. If tv_label is found but tv_points is not, id is left
    // as tv_points when the block breaks, and that is the name reported.
    missingId: {
      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_points;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new AiItemRobotDetailBinding((ConstraintLayout) rootView, tvLabel, tvPoints);
    }
    // id still holds the failed lookup's id; getResourceName gives its full name, which is
    // appended to the decoded prefix in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{},
            new byte[]{}).concat(missingId));
  }
}
