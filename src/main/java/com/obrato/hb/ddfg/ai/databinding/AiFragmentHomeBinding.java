/*
 * Wraps the ai_fragment_home layout so callers reach its views through fields instead of repeated
 * id lookups. inflate builds the view tree, optionally adds it to a parent, and passes its root to
 * bind. bind finds each of the ten child views by id and hands them with the ConstraintLayout root
 * to the private constructor. bind either returns a binding whose fields are all non-null or
 * throws, naming the first view it could not find.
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

public final class AiFragmentHomeBinding implements ViewBinding {
  /**
   * The root of the inflated tree, kept private and exposed only through getRoot, which narrows
   * the ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout groupUser;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivScrollTop;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final StatusBarHolder statusBarHolder;

  @NonNull
  public final TextView tvBalanceLabel;

  @NonNull
  public final TextView tvBalanceValue;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvWithdraw;

  /**
   * Private, so bind is the only way to build an instance, and bind passes only views it has
   * already checked are non-null.
   */
  private AiFragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout groupUser, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivScrollTop, @NonNull RecyclerView rv,
      @NonNull StatusBarHolder statusBarHolder, @NonNull TextView tvBalanceLabel,
      @NonNull TextView tvBalanceValue, @NonNull TextView tvDesc, @NonNull TextView tvName,
      @NonNull TextView tvWithdraw) {
    this.rootView = rootView;
    this.groupUser = groupUser;
    this.ivAvatar = ivAvatar;
    this.ivScrollTop = ivScrollTop;
    this.rv = rv;
    this.statusBarHolder = statusBarHolder;
    this.tvBalanceLabel = tvBalanceLabel;
    this.tvBalanceValue = tvBalanceValue;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvWithdraw = tvWithdraw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater applies none of the root element's layout_* attributes,
    // because there is no parent to create LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false lets the parent supply LayoutParams for the
    // root, while the inflater still returns the layout's own root rather than the parent, which
    // is what bind expects.
    View root = inflater.inflate(R.layout.ai_fragment_home, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiFragmentHomeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    // Lookups run in the order shown, so when several views are absent the exception names the
    // first one. For example, with both iv_avatar and tv_name missing, the block breaks at
    // iv_avatar and that name is reported.
    missingId: {
      id = R.id.group_user;
      // findChildViewById searches the views below rootView, and its generic return is checked
      // against the declared local type. A view with this id that is not a ConstraintLayout throws
      // ClassCastException rather than reaching the null check.
      ConstraintLayout groupUser = ViewBindings.findChildViewById(rootView, id);
      if (groupUser == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_scroll_top;
      ImageView ivScrollTop = ViewBindings.findChildViewById(rootView, id);
      if (ivScrollTop == null) {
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

      id = R.id.tv_balance_label;
      TextView tvBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceLabel == null) {
        break missingId;
      }

      id = R.id.tv_balance_value;
      TextView tvBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceValue == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_withdraw;
      TextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new AiFragmentHomeBinding((ConstraintLayout) rootView, groupUser, ivAvatar, ivScrollTop,
          rv, statusBarHolder, tvBalanceLabel, tvBalanceValue, tvDesc, tvName, tvWithdraw);
    }
    // Reached only through a break, so id still holds the id of the failed lookup; getResourceName
    // turns it into its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the decoded prefix followed by that resource name.
    throw new NullPointerException(StringDecoder.decode(new byte[]{},
            new byte[]{}).concat(missingId));
  }
}
