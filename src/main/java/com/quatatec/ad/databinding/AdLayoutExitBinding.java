/*
 * Binds the exit ad layout's views to typed fields. inflate expands R.layout.adLayoutExit,
 * optionally adds it to a parent, and hands the root to bind. bind looks up three required
 * children by id and builds the binding only if all are found. The root FrameLayout itself also
 * serves as uikitLayoutAdContainer.
 */
package com.quatatec.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatatec.ad.R;

import codec.StringDecoder;

public final class AdLayoutExitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout exitAdContainer;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvExit;

  /**
   * Same object as rootView, because bind casts the root itself instead of searching for a child.
   */
  @NonNull
  public final FrameLayout uikitLayoutAdContainer;

  private AdLayoutExitBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout exitAdContainer, @NonNull TextView tvContinue,
      @NonNull TextView tvExit, @NonNull FrameLayout uikitLayoutAdContainer) {
    this.rootView = rootView;
    this.exitAdContainer = exitAdContainer;
    this.tvContinue = tvContinue;
    this.tvExit = tvExit;
    this.uikitLayoutAdContainer = uikitLayoutAdContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdLayoutExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdLayoutExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the new root is returned, not the parent; when attachToParent is true
    // the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adLayoutExit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdLayoutExitBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id first, so a break leaves id naming the first child that was
    // not found.
    missingId: {
      id = R.id.exitAdContainer;
      FrameLayout exitAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (exitAdContainer == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tvExit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      FrameLayout uikitLayoutAdContainer = (FrameLayout) rootView;

      return new AdLayoutExitBinding((FrameLayout) rootView, exitAdContainer, tvContinue, tvExit,
          uikitLayoutAdContainer);
    }
    // Reached only by a break; the missing id's resource name is appended to the StringDecoder
    // result and thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{},
        new byte[]{}).concat(missingId));
  }
}
