/*
 * Binds the home ad layout, whose ConstraintLayout root must hold one FrameLayout child, flAd1.
 * inflate expands R.layout.adLayoutHomeAd and passes the root to bind, which throws with the id's
 * resource name when flAd1 is absent.
 */
package com.quatatec.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatatec.ad.R;

import codec.StringDecoder;

public final class AdLayoutHomeAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAd1;

  private AdLayoutHomeAdBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flAd1) {
    this.rootView = rootView;
    this.flAd1 = flAd1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdLayoutHomeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdLayoutHomeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflated root is returned, then attaches it manually when asked;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.adLayoutHomeAd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdLayoutHomeAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flAd1;
      FrameLayout flAd1 = ViewBindings.findChildViewById(rootView, id);
      if (flAd1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new AdLayoutHomeAdBinding((ConstraintLayout) rootView, flAd1);
    }
    // Reached only when the flAd1 lookup fails, so id still holds R.id.flAd1 here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{},
        new byte[]{}).concat(missingId));
  }
}
