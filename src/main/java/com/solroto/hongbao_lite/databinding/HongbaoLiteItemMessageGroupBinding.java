/*
 * Binds one message-group row. Its root is a LinearLayout holding an icon and five TextViews: the
 * unread count, the title, the red-packet text, the description and the date. inflate builds the
 * row and passes its root to bind. bind looks the six children up by id one after another and
 * either returns a binding that holds all of them or throws naming the first one that is absent.
 */
package com.solroto.hongbao_lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solroto.hongbao_lite.R;

public final class HongbaoLiteItemMessageGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvUnReadCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvRedPacket;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDate;

  private HongbaoLiteItemMessageGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIcon,
      @NonNull TextView tvUnReadCount,
      @NonNull TextView tvTitle,
      @NonNull TextView tvRedPacket,
      @NonNull TextView tvDesc,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvUnReadCount = tvUnReadCount;
    this.tvTitle = tvTitle;
    this.tvRedPacket = tvRedPacket;
    this.tvDesc = tvDesc;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HongbaoLiteItemMessageGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HongbaoLiteItemMessageGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView afterwards, so the
    // returned root is the row itself, and a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.hongbao_lite_item_message_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HongbaoLiteItemMessageGroupBinding bind(@NonNull View rootView) {
    int id;
    // Every miss breaks out of this block with id still set to the lookup that failed; falling
    // through to the end means all six views were found.
    missingId: {
      // The order of the lookups decides which id is reported when several are absent: ivIcon is
      // tried first and tvDate last.
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvUnReadCount;
      TextView tvUnReadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnReadCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvRedPacket;
      TextView tvRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPacket == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // This cast requires the root to be a LinearLayout.
      return new HongbaoLiteItemMessageGroupBinding((LinearLayout) rootView, ivIcon, tvUnReadCount, tvTitle, tvRedPacket, tvDesc, tvDate);
    }
    // getResourceName gives the id's full package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
