/*
 * Gives typed access to the ai_item_withdraw_main layout: a ConstraintLayout root with twenty-two
 * required children of mixed types, including two EditText inputs, a ProgressBar, LinearLayout and
 * ConstraintLayout groups, ImageViews and TextViews. Both inflate methods inflate the layout and
 * delegate to bind, which can also take a root inflated elsewhere. bind finds every child by id in
 * the order the fields are declared and constructs the binding only when all exist. Otherwise it
 * throws, naming the first absent id, so a binding never holds a null field.
 */
package com.obrato.hb.ddfg.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrato.hb.ddfg.ai.R;

import codec.StringDecoder;

public final class AiItemWithdrawMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout channelAlipay;

  @NonNull
  public final LinearLayout channelWechat;

  /**
   * These fields refer to the live widgets in the hierarchy, not snapshots, so text read from
   * etAccount or etName later reflects what has been typed since bind ran.
   */
  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etName;

  /**
   * Each field's declared type must match the view class in the layout: assigning
   * findChildViewById's generic result inserts a cast, so a mismatch throws ClassCastException
   * inside bind instead of the missing-view exception.
   */
  @NonNull
  public final ConstraintLayout groupAlipayInfo;

  @NonNull
  public final LinearLayout groupBalance;

  @NonNull
  public final ConstraintLayout groupBindInfo;

  @NonNull
  public final ConstraintLayout groupWechatInfo;

  @NonNull
  public final ImageView ivAlipayCheck;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivWechatCheck;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvAccountLabel;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvID;

  @NonNull
  public final TextView tvNameLabel;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvWechatName;

  @NonNull
  public final TextView tvWechatUnBind;

  @NonNull
  public final TextView tvWithdraw;

  @NonNull
  public final TextView tvWithdrawChannel;

  /**
   * Private, with bind as its only caller. Several parameters share a type, so swapping two
   * same-typed arguments in bind's call would still compile and wire the wrong views; the argument
   * order there must follow this list.
   */
  private AiItemWithdrawMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout channelAlipay, @NonNull LinearLayout channelWechat,
      @NonNull EditText etAccount, @NonNull EditText etName,
      @NonNull ConstraintLayout groupAlipayInfo, @NonNull LinearLayout groupBalance,
      @NonNull ConstraintLayout groupBindInfo, @NonNull ConstraintLayout groupWechatInfo,
      @NonNull ImageView ivAlipayCheck, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivWechatCheck, @NonNull ProgressBar progressBar,
      @NonNull TextView tvAccountLabel, @NonNull TextView tvBalance, @NonNull TextView tvHint,
      @NonNull TextView tvID, @NonNull TextView tvNameLabel, @NonNull TextView tvProgress,
      @NonNull TextView tvWechatName, @NonNull TextView tvWechatUnBind,
      @NonNull TextView tvWithdraw, @NonNull TextView tvWithdrawChannel) {
    this.rootView = rootView;
    this.channelAlipay = channelAlipay;
    this.channelWechat = channelWechat;
    this.etAccount = etAccount;
    this.etName = etName;
    this.groupAlipayInfo = groupAlipayInfo;
    this.groupBalance = groupBalance;
    this.groupBindInfo = groupBindInfo;
    this.groupWechatInfo = groupWechatInfo;
    this.ivAlipayCheck = ivAlipayCheck;
    this.ivAvatar = ivAvatar;
    this.ivWechatCheck = ivWechatCheck;
    this.progressBar = progressBar;
    this.tvAccountLabel = tvAccountLabel;
    this.tvBalance = tvBalance;
    this.tvHint = tvHint;
    this.tvID = tvID;
    this.tvNameLabel = tvNameLabel;
    this.tvProgress = tvProgress;
    this.tvWechatName = tvWechatName;
    this.tvWechatUnBind = tvWechatUnBind;
    this.tvWithdraw = tvWithdraw;
    this.tvWithdrawChannel = tvWithdrawChannel;
  }

  /**
   * Returns the root stored at construction; after inflate without attaching, the caller must add
   * this view to a hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout's root layout params are dropped and nothing is attached.
   */
  @NonNull
  public static AiItemWithdrawMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiItemWithdrawMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root, not the parent, which is what
    // bind searches and casts; a given parent only contributes layout params.
    View root = inflater.inflate(R.layout.ai_item_withdraw_main, parent, false);
    // Manual attachment; a true attachToParent requires a non-null parent, since addView is called
    // on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout; the cast happens only in the constructor call, after all
   * twenty-two lookups have succeeded.
   */
  @NonNull
  public static AiItemWithdrawMainBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Order matters only for the error: when several ids are absent, the earliest in this
      // sequence is the one reported.
      id = R.id.channelAlipay;
      LinearLayout channelAlipay = ViewBindings.findChildViewById(rootView, id);
      if (channelAlipay == null) {
        break missingId;
      }

      id = R.id.channelWechat;
      LinearLayout channelWechat = ViewBindings.findChildViewById(rootView, id);
      if (channelWechat == null) {
        break missingId;
      }

      id = R.id.etAccount;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.groupAlipayInfo;
      ConstraintLayout groupAlipayInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupAlipayInfo == null) {
        break missingId;
      }

      id = R.id.groupBalance;
      LinearLayout groupBalance = ViewBindings.findChildViewById(rootView, id);
      if (groupBalance == null) {
        break missingId;
      }

      id = R.id.groupBindInfo;
      ConstraintLayout groupBindInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupBindInfo == null) {
        break missingId;
      }

      id = R.id.groupWechatInfo;
      ConstraintLayout groupWechatInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupWechatInfo == null) {
        break missingId;
      }

      id = R.id.ivAlipayCheck;
      ImageView ivAlipayCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivAlipayCheck == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivWechatCheck;
      ImageView ivWechatCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatCheck == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvAccountLabel;
      TextView tvAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountLabel == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvID;
      TextView tvID = ViewBindings.findChildViewById(rootView, id);
      if (tvID == null) {
        break missingId;
      }

      id = R.id.tvNameLabel;
      TextView tvNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLabel == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvWechatName;
      TextView tvWechatName = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatName == null) {
        break missingId;
      }

      id = R.id.tvWechatUnBind;
      TextView tvWechatUnBind = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatUnBind == null) {
        break missingId;
      }

      id = R.id.tvWithdraw;
      TextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      id = R.id.tvWithdrawChannel;
      TextView tvWithdrawChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawChannel == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so none of the constructor's arguments is
      // null.
      return new AiItemWithdrawMainBinding((ConstraintLayout) rootView, channelAlipay,
          channelWechat, etAccount, etName, groupAlipayInfo, groupBalance, groupBindInfo,
          groupWechatInfo, ivAlipayCheck, ivAvatar, ivWechatCheck, progressBar, tvAccountLabel,
          tvBalance, tvHint, tvID, tvNameLabel, tvProgress, tvWechatName, tvWechatUnBind,
          tvWithdraw, tvWithdrawChannel);
    }
    // Example: if etName is absent, the two channel layouts and etAccount were found, the break
    // leaves id at R.id.etName, and the thrown NullPointerException carries the decoded prefix
    // followed by a name of the form package:id/etName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{},
            new byte[]{}).concat(missingId));
  }
}
