/*
 * Binds the chat row layout for the user's own messages, which holds an avatar, an EmojiTextView
 * for content and a nickname label. inflate creates the tree and passes its root to bind. bind
 * returns a binding only when all three ids resolve, and otherwise throws naming the first missing
 * one.
 */
package com.solroto.hongbao_lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrato.widget.emoji.EmojiTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.solroto.hongbao_lite.R;

import codec.StringDecoder;

public final class HongbaoLiteItemChatSelfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final EmojiTextView tvContent;

  @NonNull
  public final TextView tvNickName;

  /**
   * Private; bind calls it only after the three lookups succeed.
   */
  private HongbaoLiteItemChatSelfBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivAvatar, @NonNull EmojiTextView tvContent,
      @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvContent = tvContent;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HongbaoLiteItemChatSelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HongbaoLiteItemChatSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the row root for bind, while parent still sets
    // layout parameters; the manual addView needs parent to be non-null.
    View root = inflater.inflate(R.layout.hongbao_lite_item_chat_self, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HongbaoLiteItemChatSelfBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so the error path reports ivAvatar, tvContent or
    // tvNickName, whichever fails first.
    missingId: {
      id = R.id.ivAvatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvContent;
      // tvContent must be an EmojiTextView in the layout, because the generic result is cast on
      // assignment.
      EmojiTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      // Throws ClassCastException if the row's root is not a ConstraintLayout.
      return new HongbaoLiteItemChatSelfBinding((ConstraintLayout) rootView, ivAvatar, tvContent,
          tvNickName);
    }
    // Reached only through a break; the message ends with the resource name of the id whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{},
        new byte[]{}).concat(missingId));
  }
}
