/*
 * Binds the ai_act_withdraw layout, with a ConstraintLayout root, to fields for a title group, a
 * back image, a RecyclerView, a StatusBarHolder and a record text view. Either inflate overload
 * inflates the layout without attaching it, attaches it by hand when asked and passes it to bind.
 * bind looks up the five children in a fixed order and builds the binding only when all are
 * present. Otherwise it throws with the resource name of the first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrato.hb.ddfg.ai.R;
import com.obrato.widget.StatusBarHolder;

import codec.StringDecoder;

public final class AiActWithdrawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout groupTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final StatusBarHolder statusBarHolder;

  @NonNull
  public final TextView tvRecord;

  private AiActWithdrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout groupTitle, @NonNull ImageView ivBack, @NonNull RecyclerView rv,
      @NonNull StatusBarHolder statusBarHolder, @NonNull TextView tvRecord) {
    this.rootView = rootView;
    this.groupTitle = groupTitle;
    this.ivBack = ivBack;
    this.rv = rv;
    this.statusBarHolder = statusBarHolder;
    this.tvRecord = tvRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiActWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiActWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach false gives the root layout params from that
    // parent without adding it twice. With attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.ai_act_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiActWithdrawBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view; the error then names that view's id.
    int id;
    missingId: {
      id = R.id.group_title;
      // findChildViewById searches the root's descendants, not the root itself. groupTitle is
      // therefore a second ConstraintLayout, separate from the root held in rootView.
      ConstraintLayout groupTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.status_bar_holder;
      StatusBarHolder statusBarHolder = ViewBindings.findChildViewById(rootView, id);
      if (statusBarHolder == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout, and it runs only after all five children were
      // found.
      return new AiActWithdrawBinding((ConstraintLayout) rootView, groupTitle, ivBack, rv,
          statusBarHolder, tvRecord);
    }
    // Lookups run in declaration order. If both rv and tv_record are absent, the message names rv,
    // the first to fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{},new byte[]{}).concat(missingId));
  }
}
