/*
 * Binds the splash layout. inflate loads it and passes the root to bind, which finds the ad
 * container and two progress rows with their labels and bars. bind returns an immutable holder, or
 * throws if any of these views is absent. The root ConstraintLayout doubles as splashContainer, so
 * getRoot and that field refer to the same view.
 */
package com.obrato.common_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import codec.StringDecoder;

import com.obrato.common_app.R;

public final class ActivityFlashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final LinearLayout proLl;

  @NonNull
  public final TextView proTv;

  @NonNull
  public final LinearLayout proVideoLl;

  @NonNull
  public final TextView proVideoTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarVideo;

  @NonNull
  public final ConstraintLayout splashContainer;

  /**
   * Private, so instances are built only by bind after every lookup has succeeded.
   */
  private ActivityFlashBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull LinearLayout proLl, @NonNull TextView proTv,
      @NonNull LinearLayout proVideoLl, @NonNull TextView proVideoTv,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBarVideo,
      @NonNull ConstraintLayout splashContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.proLl = proLl;
    this.proTv = proTv;
    this.proVideoLl = proVideoLl;
    this.proVideoTv = proVideoTv;
    this.progressBar = progressBar;
    this.progressBarVideo = progressBarVideo;
    this.splashContainer = splashContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater without attaching, so the root gets layout parameters suited
   * to it. The view is attached afterwards only when asked, which needs a non-null parent.
   */
  @NonNull
  public static ActivityFlashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activityFlash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlashBinding bind(@NonNull View rootView) {
    // Breaks out to report the id of the first missing child view.
    int id;
    // Lookups run in field order, from adContainer to progressBarVideo. When several ids are
    // missing, the earliest one in this order is the one reported.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.proLl;
      LinearLayout proLl = ViewBindings.findChildViewById(rootView, id);
      if (proLl == null) {
        break missingId;
      }

      id = R.id.proTv;
      TextView proTv = ViewBindings.findChildViewById(rootView, id);
      if (proTv == null) {
        break missingId;
      }

      id = R.id.proVideoLl;
      LinearLayout proVideoLl = ViewBindings.findChildViewById(rootView, id);
      if (proVideoLl == null) {
        break missingId;
      }

      id = R.id.proVideoTv;
      TextView proVideoTv = ViewBindings.findChildViewById(rootView, id);
      if (proVideoTv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarVideo;
      ProgressBar progressBarVideo = ViewBindings.findChildViewById(rootView, id);
      if (progressBarVideo == null) {
        break missingId;
      }

      // splashContainer needs no lookup because it is the root itself. A root of another type
      // throws ClassCastException here.
      ConstraintLayout splashContainer = (ConstraintLayout) rootView;

      return new ActivityFlashBinding((ConstraintLayout) rootView, adContainer, proLl, proTv,
          proVideoLl, proVideoTv, progressBar, progressBarVideo, splashContainer);
    }
    // getResourceName turns the last id tried into its resource name, which is appended to the
    // decoded prefix of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{},
        new byte[]{}).concat(missingId));
  }
}
