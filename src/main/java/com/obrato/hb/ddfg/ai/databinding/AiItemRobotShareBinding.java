/*
 * Holds typed references to the views of the ai_item_robot_share layout, whose root is a
 * ConstraintLayout, so callers reach its seventeen children through fields instead of repeated
 * lookups. Both inflate methods inflate the layout and end in bind, and bind can also be given a
 * root that was inflated elsewhere. bind resolves every child by id and calls the private
 * constructor only when all were found, so every public field is set once and is never null. An
 * absent child ends in an exception that names it.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrato.hb.ddfg.ai.R;

import codec.StringDecoder;

public final class AiItemRobotShareBinding implements ViewBinding {
  /**
   * The root view itself, kept private and exposed only through getRoot; bind stores the view it
   * was given, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final ConstraintLayout groupTitle;

  /**
   * A Guideline is a ConstraintLayout helper that draws nothing, yet bind still requires it like
   * any other child.
   */
  @NonNull
  public final Guideline guideLineV;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvFooter;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvRobotCount;

  @NonNull
  public final TextView tvStar;

  @NonNull
  public final TextView tvStarAnima;

  @NonNull
  public final TextView tvSum;

  @NonNull
  public final TextView tvUser;

  /**
   * Private so that instances come only from bind after every lookup has succeeded; it stores the
   * references without checking them again.
   */
  private AiItemRobotShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout card, @NonNull ConstraintLayout groupTitle,
      @NonNull Guideline guideLineV, @NonNull ImageView ivAvatar, @NonNull ImageView ivLeft,
      @NonNull ImageView ivRight, @NonNull TextView tv1, @NonNull TextView tvDate,
      @NonNull TextView tvDetail, @NonNull TextView tvFooter, @NonNull TextView tvHot,
      @NonNull TextView tvMsg, @NonNull TextView tvRobotCount, @NonNull TextView tvStar,
      @NonNull TextView tvStarAnima, @NonNull TextView tvSum, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.card = card;
    this.groupTitle = groupTitle;
    this.guideLineV = guideLineV;
    this.ivAvatar = ivAvatar;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.tv1 = tv1;
    this.tvDate = tvDate;
    this.tvDetail = tvDetail;
    this.tvFooter = tvFooter;
    this.tvHot = tvHot;
    this.tvMsg = tvMsg;
    this.tvRobotCount = tvRobotCount;
    this.tvStar = tvStar;
    this.tvStarAnima = tvStarAnima;
    this.tvSum = tvSum;
    this.tvUser = tvUser;
  }

  /**
   * Returns the same root for the whole life of the binding; when inflate ran without attaching,
   * this is the view the caller must add to a hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout params declared on the layout's root are not applied and
   * nothing is attached.
   */
  @NonNull
  public static AiItemRobotShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiItemRobotShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout's own root rather than the
    // parent; the parent, when given, only supplies layout params, and bind needs that root both
    // to search and to cast.
    View root = inflater.inflate(R.layout.ai_item_robot_share, parent, false);
    // Attaching is done here by hand; with attachToParent true the parent must be non-null, since
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given root must be a ConstraintLayout, or the cast at the end throws ClassCastException,
   * and only after every lookup has succeeded.
   */
  @NonNull
  public static AiItemRobotShareBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first absent view, so only that one is
      // reported when several are missing.
      id = R.id.card;
      ConstraintLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.groupTitle;
      ConstraintLayout groupTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupTitle == null) {
        break missingId;
      }

      id = R.id.guideLineV;
      Guideline guideLineV = ViewBindings.findChildViewById(rootView, id);
      if (guideLineV == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvFooter;
      TextView tvFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvFooter == null) {
        break missingId;
      }

      id = R.id.tvHot;
      TextView tvHot = ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvRobotCount;
      TextView tvRobotCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRobotCount == null) {
        break missingId;
      }

      id = R.id.tvStar;
      TextView tvStar = ViewBindings.findChildViewById(rootView, id);
      if (tvStar == null) {
        break missingId;
      }

      id = R.id.tvStarAnima;
      TextView tvStarAnima = ViewBindings.findChildViewById(rootView, id);
      if (tvStarAnima == null) {
        break missingId;
      }

      id = R.id.tvSum;
      TextView tvSum = ViewBindings.findChildViewById(rootView, id);
      if (tvSum == null) {
        break missingId;
      }

      id = R.id.tvUser;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      return new AiItemRobotShareBinding((ConstraintLayout) rootView, card, groupTitle, guideLineV,
          ivAvatar, ivLeft, ivRight, tv1, tvDate, tvDetail, tvFooter, tvHot, tvMsg, tvRobotCount,
          tvStar, tvStarAnima, tvSum, tvUser);
    }
    // Example: if tvDate is absent, card through tv1 were found, the break leaves id at
    // R.id.tvDate, and getResourceName gives a name of the form package:id/tvDate, which is
    // appended to the decoded prefix and thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{},
            new byte[]{}).concat(missingId));
  }
}
