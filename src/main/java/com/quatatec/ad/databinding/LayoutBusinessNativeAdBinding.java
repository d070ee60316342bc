/*
 * Binds the business native ad layout, whose root is itself an ATNativeAdView and which nests the
 * self-render layout. bind uses the root as nativeAdView, finds the child with id
 * nativeSelfRenderContainer and hands it to LayoutNativeSelfBinding.bind. Any child missing inside
 * that nested layout therefore throws from there.
 */
package com.quatatec.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anythink.nativead.api.ATNativeAdView;
import com.quatatec.ad.R;

import codec.StringDecoder;

public final class LayoutBusinessNativeAdBinding implements ViewBinding {
  @NonNull
  private final ATNativeAdView rootView;

  @NonNull
  public final ATNativeAdView nativeAdView;

  /**
   * Nested binding built from the child with id nativeSelfRenderContainer; that layout's views are
   * reached through this object.
   */
  @NonNull
  public final LayoutNativeSelfBinding nativeSelfrenderView;

  private LayoutBusinessNativeAdBinding(@NonNull ATNativeAdView rootView,
      @NonNull ATNativeAdView nativeAdView, @NonNull LayoutNativeSelfBinding nativeSelfrenderView) {
    this.rootView = rootView;
    this.nativeAdView = nativeAdView;
    this.nativeSelfrenderView = nativeSelfrenderView;
  }

  @Override
  @NonNull
  public ATNativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBusinessNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBusinessNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layoutBusinessNativeAd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBusinessNativeAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast, not searched, so nativeAdView and rootView are the same view, and a root
      // of another type throws ClassCastException.
      ATNativeAdView nativeAdView = (ATNativeAdView) rootView;

      id = R.id.nativeSelfRenderContainer;
      View nativeSelfrenderView = ViewBindings.findChildViewById(rootView, id);
      if (nativeSelfrenderView == null) {
        break missingId;
      }
      // Can throw a NullPointerException naming a child of the nested layout rather than this
      // layout's id.
      LayoutNativeSelfBinding binding_nativeSelfrenderView = LayoutNativeSelfBinding.bind(nativeSelfrenderView);

      return new LayoutBusinessNativeAdBinding(nativeAdView, nativeAdView, binding_nativeSelfrenderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{},
        new byte[]{}).concat(missingId));
  }
}
