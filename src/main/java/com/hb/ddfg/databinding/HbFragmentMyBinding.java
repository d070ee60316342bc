/*
 * Binds the hb_fragment_my layout: a LinearLayout root, the tvSetting TextView, and an included
 * balance view exposed as a HongbaoLiteBalanceViewBinding. bind finds the include's root by the
 * balanceView id, binds it through HongbaoLiteBalanceViewBinding.bind, then looks up tvSetting. A
 * missing id at either step ends in a NullPointerException that names it.
 */
package com.hb.ddfg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hb.ddfg.R;
import com.solroto.hongbao_lite.databinding.HongbaoLiteBalanceViewBinding;

public final class HbFragmentMyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, not a View; the include's views are reached through it, for example
   * balanceView.getRoot().
   */
  @NonNull
  public final HongbaoLiteBalanceViewBinding balanceView;

  @NonNull
  public final TextView tvSetting;

  private HbFragmentMyBinding(@NonNull LinearLayout rootView,
      @NonNull HongbaoLiteBalanceViewBinding balanceView,
      @NonNull TextView tvSetting) {
    this.rootView = rootView;
    this.balanceView = balanceView;
    this.tvSetting = tvSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HbFragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HbFragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hb_fragment_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HbFragmentMyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.balanceView;
      // Found as a plain View, because only the nested binding knows the include's root type.
      View balanceView = ViewBindings.findChildViewById(rootView, id);
      if (balanceView == null) {
        break missingId;
      }
      // The include is bound before tvSetting is checked, so a missing tvSetting still throws
      // after the include has bound.
      HongbaoLiteBalanceViewBinding binding_balanceView = HongbaoLiteBalanceViewBinding.bind(balanceView);

      id = R.id.tvSetting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      return new HbFragmentMyBinding((LinearLayout) rootView, binding_balanceView, tvSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
