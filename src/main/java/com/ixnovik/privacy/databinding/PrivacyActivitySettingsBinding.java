/*
 * Binds the settings activity's layout, whose root is a FrameLayout that the binding also exposes
 * as container. inflate builds the tree and defers to bind, which only checks for null and casts.
 * Because no child is looked up by id, the layout can gain children without edits here.
 */
package com.ixnovik.privacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnovik.privacy.R;

import codec.StringDecoder;

public final class PrivacyActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  private PrivacyActivitySettingsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true the inflater would return the parent instead. Passing false and
    // adding the view afterwards keeps the returned root as the inflated FrameLayout.
    View root = inflater.inflate(R.layout.layoutActivitySettings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyActivitySettingsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    // container is the root itself, not a child found by id. rootView and container therefore
    // refer to the same FrameLayout, and both casts fail together if the root has another type.
    FrameLayout container = (FrameLayout) rootView;
    return new PrivacyActivitySettingsBinding((FrameLayout) rootView, container);
  }
}
