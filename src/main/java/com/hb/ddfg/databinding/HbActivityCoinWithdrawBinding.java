/*
 * Gives typed access to twelve named views of the hb_activity_coin_withdraw layout, which has a
 * ConstraintLayout root, plus an included loading layout reached through VmDataLoadingBinding.
 * inflate creates the tree and always goes through bind, and bind can also take a tree built
 * elsewhere. bind resolves ids in a fixed order and stops at the first missing one, so one absent
 * view aborts the whole binding. A caller either gets every field non-null or an exception.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hb.ddfg.R;
import com.obrato.vm_action.databinding.VmDataLoadingBinding;

public final class HbActivityCoinWithdrawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCoinLabel;

  @NonNull
  public final TextView tvCoinValue;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvWithdraw;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final RecyclerView rvMask;

  /**
   * In ConstraintLayout, setting visibility on a Group applies it to the views the Group
   * references; here it is looked up like any other view, so it needs its id in the layout.
   */
  @NonNull
  public final Group groupMask;

  @NonNull
  public final ImageView ivMaskArrow;

  @NonNull
  public final TextView tvMaskTip;

  @NonNull
  public final TextView tvMaskWithdraw;

  @NonNull
  public final TextView tvSign;

  /**
   * A nested binding, not a View: the included layout's root is found by the loading id and
   * wrapped with VmDataLoadingBinding.bind.
   */
  @NonNull
  public final VmDataLoadingBinding loading;

  private HbActivityCoinWithdrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose,
      @NonNull TextView tvCoinLabel,
      @NonNull TextView tvCoinValue,
      @NonNull RecyclerView rv,
      @NonNull TextView tvWithdraw,
      @NonNull TextView tvComment,
      @NonNull RecyclerView rvMask,
      @NonNull Group groupMask,
      @NonNull ImageView ivMaskArrow,
      @NonNull TextView tvMaskTip,
      @NonNull TextView tvMaskWithdraw,
      @NonNull TextView tvSign,
      @NonNull VmDataLoadingBinding loading) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvCoinLabel = tvCoinLabel;
    this.tvCoinValue = tvCoinValue;
    this.rv = rv;
    this.tvWithdraw = tvWithdraw;
    this.tvComment = tvComment;
    this.rvMask = rvMask;
    this.groupMask = groupMask;
    this.ivMaskArrow = ivMaskArrow;
    this.tvMaskTip = tvMaskTip;
    this.tvMaskWithdraw = tvMaskWithdraw;
    this.tvSign = tvSign;
    this.loading = loading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HbActivityCoinWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HbActivityCoinWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below and not by the inflater, so root stays the
    // ConstraintLayout that bind casts.
    View root = inflater.inflate(R.layout.hb_activity_coin_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HbActivityCoinWithdrawBinding bind(@NonNull View rootView) {
    // id holds the last id tried, so after a break it names the view that was absent, and the
    // message below is built from it.
    int id;
    // A labeled block replaces nested ifs: every failed lookup breaks to the same throw below, and
    // only a full run reaches the return.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvCoinLabel;
      TextView tvCoinLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinLabel == null) {
        break missingId;
      }

      id = R.id.tvCoinValue;
      TextView tvCoinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinValue == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvWithdraw;
      TextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.rvMask;
      RecyclerView rvMask = ViewBindings.findChildViewById(rootView, id);
      if (rvMask == null) {
        break missingId;
      }

      id = R.id.groupMask;
      Group groupMask = ViewBindings.findChildViewById(rootView, id);
      if (groupMask == null) {
        break missingId;
      }

      id = R.id.ivMaskArrow;
      ImageView ivMaskArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMaskArrow == null) {
        break missingId;
      }

      id = R.id.tvMaskTip;
      TextView tvMaskTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMaskTip == null) {
        break missingId;
      }

      id = R.id.tvMaskWithdraw;
      TextView tvMaskWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvMaskWithdraw == null) {
        break missingId;
      }

      id = R.id.tvSign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      // The include is found as a plain View, because only VmDataLoadingBinding knows the type of
      // its own root.
      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The include's root is passed on to VmDataLoadingBinding, whose bind resolves the children
      // of that layout.
      VmDataLoadingBinding binding_loading = VmDataLoadingBinding.bind(loading);

      // Arguments follow the constructor's order; the cast needs the layout root to be a
      // ConstraintLayout.
      return new HbActivityCoinWithdrawBinding((ConstraintLayout) rootView, ivClose, tvCoinLabel, tvCoinValue, rv, tvWithdraw, tvComment, rvMask, groupMask, ivMaskArrow, tvMaskTip, tvMaskWithdraw, tvSign, binding_loading);
    }
    // getResourceName turns the numeric id into the form package:id/name, so for a missing tvSign
    // the message ends in id/tvSign; an id unknown to the resources makes it throw
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
