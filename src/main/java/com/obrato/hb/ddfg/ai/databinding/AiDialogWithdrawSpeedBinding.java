/*
 * Gives typed access to the child views of the ai_dialog_withdraw_speed layout, which uses the
 * same ids as the complaint dialog above. These are a ConstraintLayout content area, a close
 * ImageView, the loading view wrapped in an IxsaNiaLoadingBinding, and nine TextViews. The inflate
 * overloads produce the view tree and call bind, which finds each id in declaration order and
 * returns the binding once all are present. If any is absent, bind stops at the first gap and
 * throws a NullPointerException carrying that id's resource name.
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
import com.obrato.vm_action.databinding.IxsaNiaLoadingBinding;

import codec.StringDecoder;

public final class AiDialogWithdrawSpeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView ivClose;

  /**
   * Stores the nested binding for the loading view; the bare View is not kept as a field.
   */
  @NonNull
  public final IxsaNiaLoadingBinding loading;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEarn;

  @NonNull
  public final TextView tvPointsLabel;

  @NonNull
  public final TextView tvPointsRequireLabel;

  @NonNull
  public final TextView tvPointsRequireValue;

  @NonNull
  public final TextView tvPointsValue;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvStatusLabel;

  @NonNull
  public final TextView tvStatusValue;

  private AiDialogWithdrawSpeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull ImageView ivClose,
      @NonNull IxsaNiaLoadingBinding loading, @NonNull TextView tvDesc, @NonNull TextView tvEarn,
      @NonNull TextView tvPointsLabel, @NonNull TextView tvPointsRequireLabel,
      @NonNull TextView tvPointsRequireValue, @NonNull TextView tvPointsValue,
      @NonNull TextView tvSpeed, @NonNull TextView tvStatusLabel,
      @NonNull TextView tvStatusValue) {
    this.rootView = rootView;
    this.content = content;
    this.ivClose = ivClose;
    this.loading = loading;
    this.tvDesc = tvDesc;
    this.tvEarn = tvEarn;
    this.tvPointsLabel = tvPointsLabel;
    this.tvPointsRequireLabel = tvPointsRequireLabel;
    this.tvPointsRequireValue = tvPointsRequireValue;
    this.tvPointsValue = tvPointsValue;
    this.tvSpeed = tvSpeed;
    this.tvStatusLabel = tvStatusLabel;
    this.tvStatusValue = tvStatusValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiDialogWithdrawSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiDialogWithdrawSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the dialog root that bind expects.
    // The optional parent only shapes layout params here. Attachment happens next via addView,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.ai_dialog_withdraw_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiDialogWithdrawSpeedBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so at the break it identifies the view that failed. For
    // example, a layout lacking both tv_speed and tv_status_label reports tv_speed, the earlier of
    // the two.
    missingId: {
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.loading;
      // Kept as a View because only the nested binding built from it is stored.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The nested bind call comes mid-sequence, so it runs before any of the text views are
      // checked. An exception it raises leaves this method before the labeled block ends.
      IxsaNiaLoadingBinding loadingBinding = IxsaNiaLoadingBinding.bind(loading);

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_earn;
      TextView tvEarn = ViewBindings.findChildViewById(rootView, id);
      if (tvEarn == null) {
        break missingId;
      }

      id = R.id.tv_points_label;
      TextView tvPointsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsLabel == null) {
        break missingId;
      }

      id = R.id.tv_points_require_label;
      TextView tvPointsRequireLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsRequireLabel == null) {
        break missingId;
      }

      id = R.id.tv_points_require_value;
      TextView tvPointsRequireValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsRequireValue == null) {
        break missingId;
      }

      id = R.id.tv_points_value;
      TextView tvPointsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsValue == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_status_label;
      TextView tvStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusLabel == null) {
        break missingId;
      }

      id = R.id.tv_status_value;
      TextView tvStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusValue == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws ClassCastException for any other root
      // type. The twelve resolved children go straight to the private constructor.
      return new AiDialogWithdrawSpeedBinding((ConstraintLayout) rootView, content, ivClose,
          loadingBinding, tvDesc, tvEarn, tvPointsLabel, tvPointsRequireLabel, tvPointsRequireValue,
          tvPointsValue, tvSpeed, tvStatusLabel, tvStatusValue);
    }
    // Resolves the failed id to its resource name and adds it to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{},
        new byte[]{}).concat(missingId));
  }
}
