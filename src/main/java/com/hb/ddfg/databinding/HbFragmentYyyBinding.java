/*
 * Gives typed access to the hb_fragment_yyy layout: a LinearLayout root with four TextViews
 * (tvDesc, tvTask, tvGift, tvWithdraw) and a ProgressBar, pbTask. inflate builds the tree and
 * hands it to bind. bind checks the five ids in declaration order and throws a
 * NullPointerException naming the first one absent, so every public field of a returned binding is
 * non-null.
 */
package com.hb.ddfg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hb.ddfg.R;

public final class HbFragmentYyyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTask;

  @NonNull
  public final TextView tvGift;

  /**
   * A plain ProgressBar: its range and progress come from the layout or the caller, not from this
   * binding.
   */
  @NonNull
  public final ProgressBar pbTask;

  @NonNull
  public final TextView tvWithdraw;

  private HbFragmentYyyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDesc,
      @NonNull TextView tvTask,
      @NonNull TextView tvGift,
      @NonNull ProgressBar pbTask,
      @NonNull TextView tvWithdraw) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvTask = tvTask;
    this.tvGift = tvGift;
    this.pbTask = pbTask;
    this.tvWithdraw = tvWithdraw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HbFragmentYyyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params to the inflater; when attachToParent is true the root is
   * added by hand, so the returned root is always the LinearLayout.
   */
  @NonNull
  public static HbFragmentYyyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hb_fragment_yyy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HbFragmentYyyBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block to the single throw below; only when
    // all five views are found does control reach the return.
    missingId: {
      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTask;
      TextView tvTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTask == null) {
        break missingId;
      }

      id = R.id.tvGift;
      TextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.pbTask;
      ProgressBar pbTask = ViewBindings.findChildViewById(rootView, id);
      if (pbTask == null) {
        break missingId;
      }

      id = R.id.tvWithdraw;
      TextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root fails with
      // ClassCastException.
      return new HbFragmentYyyBinding((LinearLayout) rootView, tvDesc, tvTask, tvGift, pbTask, tvWithdraw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
