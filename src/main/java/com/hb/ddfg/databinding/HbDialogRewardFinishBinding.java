/*
 * Holds the LinearLayout root and three TextViews of the hb_dialog_reward_finish layout. Both
 * inflate overloads end in bind. bind checks tvReward, tvTaskName and tvOk in that order and
 * throws NullPointerException naming the first one absent, so it never builds a partly filled
 * binding.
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

public final class HbDialogRewardFinishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvOk;

  private HbDialogRewardFinishBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvReward,
      @NonNull TextView tvTaskName,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.tvReward = tvReward;
    this.tvTaskName = tvTaskName;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HbDialogRewardFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a parent; its XML layout
    // attributes take effect only once it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HbDialogRewardFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hb_dialog_reward_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HbDialogRewardFinishBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the throw below can report exactly which view was absent.
    missingId: {
      id = R.id.tvReward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tvTaskName;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root fails here with
      // ClassCastException.
      return new HbDialogRewardFinishBinding((LinearLayout) rootView, tvReward, tvTaskName, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
