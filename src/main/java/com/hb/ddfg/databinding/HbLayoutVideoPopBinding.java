/*
 * Binds the hbLayoutVideoPop layout: a FrameLayout root holding three TextViews, tv1 to tv3, and a
 * LinearLayout, toastCenter. bind resolves tv1, tv2, tv3 and toastCenter in that order and throws
 * a NullPointerException with the resource name of the first missing id. inflate builds the tree
 * and always ends in bind.
 */
package com.hb.ddfg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hb.ddfg.R;

public final class HbLayoutVideoPopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  /**
   * A LinearLayout container, not a TextView, but it is required like the TextViews, so bind fails
   * if the layout drops it.
   */
  @NonNull
  public final LinearLayout toastCenter;

  private HbLayoutVideoPopBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tv1,
      @NonNull TextView tv2,
      @NonNull TextView tv3,
      @NonNull LinearLayout toastCenter) {
    this.rootView = rootView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.toastCenter = toastCenter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HbLayoutVideoPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HbLayoutVideoPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hbLayoutVideoPop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HbLayoutVideoPopBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookups: if tv3 were absent, tv1 and tv2 would pass, id would be R.id.tv3, and
    // the message would end in id/tv3.
    missingId: {
      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.toastCenter;
      LinearLayout toastCenter = ViewBindings.findChildViewById(rootView, id);
      if (toastCenter == null) {
        break missingId;
      }

      // The cast needs the layout root to be a FrameLayout; any other root type fails with
      // ClassCastException.
      return new HbLayoutVideoPopBinding((FrameLayout) rootView, tv1, tv2, tv3, toastCenter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
