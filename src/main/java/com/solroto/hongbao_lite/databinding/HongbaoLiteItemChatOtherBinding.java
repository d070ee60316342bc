/*
 * Binds the chat row layout used for items from another sender. It exposes the avatar, nickname,
 * text content, picture, a hongbao group with title and description, status and open icons, and a
 * time-limit label. inflate builds the tree and passes its root to bind. bind looks up all ten ids
 * in order and constructs the binding only when each is present. Otherwise it throws with the
 * first missing id's name, so a returned binding's fields are all non-null.
 */
package com.solroto.hongbao_lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.solroto.hongbao_lite.R;

import codec.StringDecoder;

public final class HongbaoLiteItemChatOtherBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it must be a ConstraintLayout because bind casts the inflated root to
   * that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout groupHongBao;

  @NonNull
  public final TextView hongbaoDescView;

  @NonNull
  public final TextView hongbaoTitleView;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivHongBaoStatus;

  @NonNull
  public final ImageView ivOpen;

  @NonNull
  public final RoundedImageView ivPic;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvTimeLimit;

  /**
   * Private constructor; bind is its only caller and passes only views it has checked for null.
   */
  private HongbaoLiteItemChatOtherBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout groupHongBao, @NonNull TextView hongbaoDescView,
      @NonNull TextView hongbaoTitleView, @NonNull RoundedImageView ivAvatar,
      @NonNull ImageView ivHongBaoStatus, @NonNull ImageView ivOpen,
      @NonNull RoundedImageView ivPic, @NonNull TextView tvContent, @NonNull TextView tvNickName,
      @NonNull TextView tvTimeLimit) {
    this.rootView = rootView;
    this.groupHongBao = groupHongBao;
    this.hongbaoDescView = hongbaoDescView;
    this.hongbaoTitleView = hongbaoTitleView;
    this.ivAvatar = ivAvatar;
    this.ivHongBaoStatus = ivHongBaoStatus;
    this.ivOpen = ivOpen;
    this.ivPic = ivPic;
    this.tvContent = tvContent;
    this.tvNickName = tvNickName;
    this.tvTimeLimit = tvTimeLimit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HongbaoLiteItemChatOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HongbaoLiteItemChatOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns this row's root instead of parent, so bind sees the
    // right view; attaching is a separate addView step that needs a non-null parent.
    View root = inflater.inflate(R.layout.hongbao_lite_item_chat_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HongbaoLiteItemChatOtherBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as an early exit: the first null lookup breaks out with id still
    // set, and later lookups are skipped.
    missingId: {
      id = R.id.groupHongBao;
      ConstraintLayout groupHongBao = ViewBindings.findChildViewById(rootView, id);
      if (groupHongBao == null) {
        break missingId;
      }

      id = R.id.hongbaoDescView;
      TextView hongbaoDescView = ViewBindings.findChildViewById(rootView, id);
      if (hongbaoDescView == null) {
        break missingId;
      }

      id = R.id.hongbaoTitleView;
      TextView hongbaoTitleView = ViewBindings.findChildViewById(rootView, id);
      if (hongbaoTitleView == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // The assignment casts the result, so the views with ids ivAvatar and ivPic must be
      // RoundedImageView instances, or a ClassCastException is thrown.
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivHongBaoStatus;
      ImageView ivHongBaoStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivHongBaoStatus == null) {
        break missingId;
      }

      id = R.id.ivOpen;
      ImageView ivOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivOpen == null) {
        break missingId;
      }

      id = R.id.ivPic;
      RoundedImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvTimeLimit;
      TextView tvTimeLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLimit == null) {
        break missingId;
      }

      // All ten children were found, but the cast still requires the row's root to be a
      // ConstraintLayout.
      return new HongbaoLiteItemChatOtherBinding((ConstraintLayout) rootView, groupHongBao,
          hongbaoDescView, hongbaoTitleView, ivAvatar, ivHongBaoStatus, ivOpen, ivPic, tvContent,
          tvNickName, tvTimeLimit);
    }
    // getResourceName converts the failed id into its resource name, which is appended to the
    // decoded prefix for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{},
        new byte[]{}).concat(missingId));
  }
}
