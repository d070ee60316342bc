/*
 * Binds the native ad layout: a RelativeLayout root holding a card, close controls, a countdown
 * text, an express container, and title, description, image, install-button and logo views.
 * inflate expands R.layout.adLayoutNative and passes the root to bind. bind looks up all eleven
 * children in a fixed order and builds the binding only when every one is found. The first missing
 * child ends the search, and its resource name goes into the thrown NullPointerException, so later
 * ids are never checked.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anythink.nativead.api.ATNativeImageView;
import com.quatatec.ad.R;
import com.quatatec.ad.widget.NativeAdContainer;

import codec.StringDecoder;

public final class AdLayoutNativeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final FrameLayout closeLayout;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final TextView countDownView;

  /**
   * Typed as the project's NativeAdContainer, so the view with id expressLayout in the XML must be
   * that class or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final NativeAdContainer expressLayout;

  /**
   * Type comes from com.anythink.nativead.api. bind assigns the logoView child to it, so a plain
   * ImageView there would fail with ClassCastException.
   */
  @NonNull
  public final ATNativeImageView logoView;

  @NonNull
  public final FrameLayout nativeAdContentImageArea;

  @NonNull
  public final TextView nativeAdDesc;

  @NonNull
  public final FrameLayout nativeAdImage;

  @NonNull
  public final TextView nativeAdInstallBtn;

  @NonNull
  public final TextView nativeAdTitle;

  private AdLayoutNativeBinding(@NonNull RelativeLayout rootView, @NonNull CardView card,
      @NonNull FrameLayout closeLayout, @NonNull ImageView closeView,
      @NonNull TextView countDownView, @NonNull NativeAdContainer expressLayout,
      @NonNull ATNativeImageView logoView, @NonNull FrameLayout nativeAdContentImageArea,
      @NonNull TextView nativeAdDesc, @NonNull FrameLayout nativeAdImage,
      @NonNull TextView nativeAdInstallBtn, @NonNull TextView nativeAdTitle) {
    this.rootView = rootView;
    this.card = card;
    this.closeLayout = closeLayout;
    this.closeView = closeView;
    this.countDownView = countDownView;
    this.expressLayout = expressLayout;
    this.logoView = logoView;
    this.nativeAdContentImageArea = nativeAdContentImageArea;
    this.nativeAdDesc = nativeAdDesc;
    this.nativeAdImage = nativeAdImage;
    this.nativeAdInstallBtn = nativeAdInstallBtn;
    this.nativeAdTitle = nativeAdTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdLayoutNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdLayoutNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added to parent only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.adLayoutNative, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdLayoutNativeBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that, after a break, it names the child that was not
    // found. For example, if card and closeLayout resolve but closeView does not, id equals
    // R.id.closeView at the throw.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.closeLayout;
      FrameLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.closeView;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.countDownView;
      TextView countDownView = ViewBindings.findChildViewById(rootView, id);
      if (countDownView == null) {
        break missingId;
      }

      id = R.id.expressLayout;
      NativeAdContainer expressLayout = ViewBindings.findChildViewById(rootView, id);
      if (expressLayout == null) {
        break missingId;
      }

      id = R.id.logoView;
      ATNativeImageView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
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

      id = R.id.nativeAdTitle;
      TextView nativeAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdTitle == null) {
        break missingId;
      }

      // Every child was found; the root must still be a RelativeLayout or this cast throws.
      return new AdLayoutNativeBinding((RelativeLayout) rootView, card, closeLayout, closeView,
          countDownView, expressLayout, logoView, nativeAdContentImageArea, nativeAdDesc,
          nativeAdImage, nativeAdInstallBtn, nativeAdTitle);
    }
    // getResourceName turns the int id into its package:type/entry name, which is appended to the
    // string from StringDecoder before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{},
        new byte[]{}).concat(missingId));
  }
}
