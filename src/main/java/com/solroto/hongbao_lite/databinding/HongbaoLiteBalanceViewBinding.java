/*
 * Binds the balance view layout and gives typed access to its ten child views: text views, image
 * views, two ConstraintLayout sections and a RadiusRelativeLayout. inflate creates the tree and
 * passes its root to bind. bind resolves the ids one after another in a fixed order and builds the
 * binding only when every one is found. If any lookup fails, bind throws a NullPointerException
 * naming the first missing id, so a returned binding never has a null field.
 */
package com.solroto.hongbao_lite.databinding;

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

import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.solroto.hongbao_lite.R;

import codec.StringDecoder;

public final class HongbaoLiteBalanceViewBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; it is typed as ConstraintLayout because bind casts
   * the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView coinTv;

  @NonNull
  public final ConstraintLayout coinWithdrawCl;

  @NonNull
  public final TextView coinWithdrawTv;

  @NonNull
  public final RadiusRelativeLayout contentCl;

  @NonNull
  public final ConstraintLayout hbWithdrawCl;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvWithdraw;

  @NonNull
  public final ImageView withdrawTipIv;

  /**
   * Private constructor whose only caller is bind, which passes views it has already checked for
   * null.
   */
  private HongbaoLiteBalanceViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView coinTv, @NonNull ConstraintLayout coinWithdrawCl,
      @NonNull TextView coinWithdrawTv, @NonNull RadiusRelativeLayout contentCl,
      @NonNull ConstraintLayout hbWithdrawCl, @NonNull ImageView icon, @NonNull ImageView iconIv,
      @NonNull TextView tvBalance, @NonNull TextView tvWithdraw, @NonNull ImageView withdrawTipIv) {
    this.rootView = rootView;
    this.coinTv = coinTv;
    this.coinWithdrawCl = coinWithdrawCl;
    this.coinWithdrawTv = coinWithdrawTv;
    this.contentCl = contentCl;
    this.hbWithdrawCl = hbWithdrawCl;
    this.icon = icon;
    this.iconIv = iconIv;
    this.tvBalance = tvBalance;
    this.tvWithdraw = tvWithdraw;
    this.withdrawTipIv = withdrawTipIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HongbaoLiteBalanceViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes have no container to turn them into
    // layout parameters, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HongbaoLiteBalanceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hongbao_lite_balance_view, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HongbaoLiteBalanceViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to that lookup, so the message names the view that was missing.
    missingId: {
      id = R.id.coinTv;
      // findChildViewById searches the views under rootView. The lookup order matters only for
      // which missing id is reported: if both coinTv and tvBalance were absent, coinTv is named
      // because it is checked first.
      TextView coinTv = ViewBindings.findChildViewById(rootView, id);
      if (coinTv == null) {
        break missingId;
      }

      id = R.id.coinWithdrawCl;
      ConstraintLayout coinWithdrawCl = ViewBindings.findChildViewById(rootView, id);
      if (coinWithdrawCl == null) {
        break missingId;
      }

      id = R.id.coinWithdrawTv;
      TextView coinWithdrawTv = ViewBindings.findChildViewById(rootView, id);
      if (coinWithdrawTv == null) {
        break missingId;
      }

      id = R.id.contentCl;
      RadiusRelativeLayout contentCl = ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
        break missingId;
      }

      id = R.id.hbWithdrawCl;
      ConstraintLayout hbWithdrawCl = ViewBindings.findChildViewById(rootView, id);
      if (hbWithdrawCl == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvWithdraw;
      TextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      id = R.id.withdrawTipIv;
      ImageView withdrawTipIv = ViewBindings.findChildViewById(rootView, id);
      if (withdrawTipIv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout, even
      // when every child was found.
      return new HongbaoLiteBalanceViewBinding((ConstraintLayout) rootView, coinTv, coinWithdrawCl,
          coinWithdrawTv, contentCl, hbWithdrawCl, icon, iconIv, tvBalance, tvWithdraw,
          withdrawTipIv);
    }
    // Reached only by a break; getResourceName turns the numeric id into its resource name so the
    // exception message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{},
        new byte[]{}).concat(missingId));
  }
}
