/*
 * Binds the views of the ai_item_withdraw_record layout to typed fields, so a list item can be
 * filled in without repeated lookups. Both inflate overloads build the view tree and hand it to
 * bind. bind looks up each child id in a fixed order and either builds the binding or throws,
 * naming the first id it could not find. The finished object holds the root and thirteen child
 * views, and getRoot returns that root.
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

public final class AiItemWithdrawRecordBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the given view to ConstraintLayout, so the layout's
   * root must be one or the cast throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout groupInfo;

  @NonNull
  public final Guideline guideLineV;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvAmountLabel;

  @NonNull
  public final TextView tvAmountValue;

  @NonNull
  public final TextView tvCountdownLabel;

  @NonNull
  public final TextView tvCountdownValue;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so only bind creates instances, and it does so only after every lookup returned a
   * view, which keeps all fields non-null.
   */
  private AiItemWithdrawRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout groupInfo, @NonNull Guideline guideLineV,
      @NonNull ImageView ivIcon, @NonNull TextView tvAmountLabel, @NonNull TextView tvAmountValue,
      @NonNull TextView tvCountdownLabel, @NonNull TextView tvCountdownValue,
      @NonNull TextView tvDate, @NonNull TextView tvDesc, @NonNull TextView tvHint,
      @NonNull TextView tvName, @NonNull TextView tvSpeed, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.groupInfo = groupInfo;
    this.guideLineV = guideLineV;
    this.ivIcon = ivIcon;
    this.tvAmountLabel = tvAmountLabel;
    this.tvAmountValue = tvAmountValue;
    this.tvCountdownLabel = tvCountdownLabel;
    this.tvCountdownValue = tvCountdownValue;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvHint = tvHint;
    this.tvName = tvName;
    this.tvSpeed = tvSpeed;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiItemWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the layout params declared on the XML root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiItemWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the view afterwards when asked; passing parent
    // still lets layout params come from the XML. If attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.ai_item_withdraw_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiItemWithdrawRecordBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Any failed lookup breaks out of this block, which skips the return and falls through to the
    // throw below.
    missingId: {
      id = R.id.group_info;
      // Searches the descendants of rootView for this id and yields null when none matches.
      ConstraintLayout groupInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupInfo == null) {
        break missingId;
      }

      id = R.id.guide_line_v;
      Guideline guideLineV = ViewBindings.findChildViewById(rootView, id);
      if (guideLineV == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_amount_label;
      TextView tvAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_amount_value;
      TextView tvAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountValue == null) {
        break missingId;
      }

      id = R.id.tv_countdown_label;
      TextView tvCountdownLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownLabel == null) {
        break missingId;
      }

      id = R.id.tv_countdown_value;
      TextView tvCountdownValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownValue == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded.
      return new AiItemWithdrawRecordBinding((ConstraintLayout) rootView, groupInfo, guideLineV,
          ivIcon, tvAmountLabel, tvAmountValue, tvCountdownLabel, tvCountdownValue, tvDate, tvDesc,
          tvHint, tvName, tvSpeed, tvStatus);
    }
    // Turns the failed numeric id into its full resource name so the error shows which view the
    // layout lacks, for example the name of tv_status if that lookup was the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message ends with that resource name.
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
