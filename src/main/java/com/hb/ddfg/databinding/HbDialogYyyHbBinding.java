/*
 * Binds the hb_dialog_yyy_hb layout: a LinearLayout root holding tvOpen and tvClose. inflate
 * creates the tree, and bind resolves tvOpen then tvClose, throwing NullPointerException with the
 * resource name of whichever is missing first. The constructor is private, so bind is the only way
 * to get an instance.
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

public final class HbDialogYyyHbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvClose;

  /**
   * Private, so every instance comes from bind, which has already found both TextViews.
   */
  private HbDialogYyyHbBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOpen,
      @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.tvOpen = tvOpen;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HbDialogYyyHbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HbDialogYyyHbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hb_dialog_yyy_hb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree with this layout's structure, not just one from inflate, as long as its root
   * is a LinearLayout.
   */
  @NonNull
  public static HbDialogYyyHbBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvOpen;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      return new HbDialogYyyHbBinding((LinearLayout) rootView, tvOpen, tvClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
