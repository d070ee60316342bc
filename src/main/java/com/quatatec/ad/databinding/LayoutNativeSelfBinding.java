/*
 * Binds the self-rendered native ad layout: a RelativeLayout root with ten required children,
 * including close, title, description, image and two logo views. inflate expands
 * R.layout.layoutNativeSelf and passes the root to bind; LayoutBusinessNativeAdBinding also calls
 * bind directly on a child view it found. bind checks the children in a fixed order and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.quatatec.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anythink.nativead.api.ATNativeImageView;
import com.quatatec.ad.R;

import codec.StringDecoder;

public final class LayoutNativeSelfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView nativeAdClose;

  @NonNull
  public final FrameLayout nativeAdContentImageArea;

  @NonNull
  public final TextView nativeAdDesc;

  @NonNull
  public final TextView nativeAdFrom;

  @NonNull
  public final FrameLayout nativeAdImage;

  @NonNull
  public final TextView nativeAdInstallBtn;

  /**
   * Must be an ATNativeImageView in the XML; bind assigns the found view to this type, so any
   * other class fails with ClassCastException.
   */
  @NonNull
  public final ATNativeImageView nativeAdLogo;

  @NonNull
  public final FrameLayout nativeAdLogoContainer;

  @NonNull
  public final TextView nativeAdTitle;

  @NonNull
  public final ImageView nativeSelfAdlogo;

  private LayoutNativeSelfBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView nativeAdClose, @NonNull FrameLayout nativeAdContentImageArea,
      @NonNull TextView nativeAdDesc, @NonNull TextView nativeAdFrom,
      @NonNull FrameLayout nativeAdImage, @NonNull TextView nativeAdInstallBtn,
      @NonNull ATNativeImageView nativeAdLogo, @NonNull FrameLayout nativeAdLogoContainer,
      @NonNull TextView nativeAdTitle, @NonNull ImageView nativeSelfAdlogo) {
    this.rootView = rootView;
    this.nativeAdClose = nativeAdClose;
    this.nativeAdContentImageArea = nativeAdContentImageArea;
    this.nativeAdDesc = nativeAdDesc;
    this.nativeAdFrom = nativeAdFrom;
    this.nativeAdImage = nativeAdImage;
    this.nativeAdInstallBtn = nativeAdInstallBtn;
    this.nativeAdLogo = nativeAdLogo;
    this.nativeAdLogoContainer = nativeAdLogoContainer;
    this.nativeAdTitle = nativeAdTitle;
    this.nativeSelfAdlogo = nativeSelfAdlogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNativeSelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNativeSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachToParent true calls addView on parent, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.layoutNativeSelf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNativeSelfBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before each lookup, a layout lacking only nativeAdFrom passes the
    // first three checks, breaks on the fourth and reports R.id.nativeAdFrom.
    missingId: {
      // Lookups search under rootView by id, and the order here decides which missing child gets
      // reported when several are absent.
      id = R.id.nativeAdClose;
      ImageView nativeAdClose = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdClose == null) {
        break missingId;
      }

      id = R.id.nativeAdContentImageArea;
      FrameLayout nativeAdContentImageArea = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContentImageArea == null) {
        break missingId;
      }

      id = R.id.nativeAdDesc;
      TextView nativeAdDesc = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdDesc == null) {
        break missingId;
      }

      id = R.id.nativeAdFrom;
      TextView nativeAdFrom = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdFrom == null) {
        break missingId;
      }

      id = R.id.nativeAdImage;
      FrameLayout nativeAdImage = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdImage == null) {
        break missingId;
      }

      id = R.id.nativeAdInstallBtn;
      TextView nativeAdInstallBtn = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdInstallBtn == null) {
        break missingId;
      }

      id = R.id.nativeAdLogo;
      ATNativeImageView nativeAdLogo = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLogo == null) {
        break missingId;
      }

      id = R.id.nativeAdLogoContainer;
      FrameLayout nativeAdLogoContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLogoContainer == null) {
        break missingId;
      }

      id = R.id.nativeAdTitle;
      TextView nativeAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdTitle == null) {
        break missingId;
      }

      id = R.id.nativeSelfAdlogo;
      ImageView nativeSelfAdlogo = ViewBindings.findChildViewById(rootView, id);
      if (nativeSelfAdlogo == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout, so a root of another type throws ClassCastException
      // even after every child was found, including a container passed in by
      // LayoutBusinessNativeAdBinding.
      return new LayoutNativeSelfBinding((RelativeLayout) rootView, nativeAdClose,
          nativeAdContentImageArea, nativeAdDesc, nativeAdFrom, nativeAdImage, nativeAdInstallBtn,
          nativeAdLogo, nativeAdLogoContainer, nativeAdTitle, nativeSelfAdlogo);
    }
    // Runs only after a break; the resource name of the failed id is concatenated onto the
    // StringDecoder result and thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{},
        new byte[]{}).concat(missingId));
  }
}
