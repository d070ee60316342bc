/*
 * Binds the chat fragment layout and exposes its back button, HBBalanceView, scroll-down icon,
 * content RecyclerView, StatusBarHolder, title container and text views. inflate builds the tree
 * and passes the root to bind. bind checks nine ids in a fixed order and constructs the binding
 * only when all are present. Otherwise it throws a NullPointerException naming the first id that
 * was not found, so callers can use every public field without null checks.
 */
package com.solroto.hongbao_lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrato.widget.StatusBarHolder;
import com.solroto.hongbao_lite.R;
import com.pritenix.hb.core.utils.HBBalanceView;

import codec.StringDecoder;

public final class HongbaoLiteFragmentChatBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind casts the root to ConstraintLayout before storing
   * it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final HBBalanceView balanceView;

  @NonNull
  public final ImageView ivScrollDown;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final StatusBarHolder statusbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvWelcome;

  /**
   * Private; bind calls it only after all nine lookups have returned views.
   */
  private HongbaoLiteFragmentChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull HBBalanceView balanceView, @NonNull ImageView ivScrollDown,
      @NonNull RecyclerView rvContent, @NonNull StatusBarHolder statusbar,
      @NonNull TextView title, @NonNull FrameLayout titleLayout, @NonNull TextView tvDesc,
      @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.back = back;
    this.balanceView = balanceView;
    this.ivScrollDown = ivScrollDown;
    this.rvContent = rvContent;
    this.statusbar = statusbar;
    this.title = title;
    this.titleLayout = titleLayout;
    this.tvDesc = tvDesc;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HongbaoLiteFragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HongbaoLiteFragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root itself rather than
    // parent, so bind always receives this layout's root.
    View root = inflater.inflate(R.layout.hongbao_lite_fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HongbaoLiteFragmentChatBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup updates id before searching, so a break leaves id pointing at the view that was
    // missing.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.balanceView;
      // The generic result is cast on assignment, so the view with this id must be an
      // HBBalanceView or a subclass, or a ClassCastException is thrown instead of the missing-id
      // error.
      HBBalanceView balanceView = ViewBindings.findChildViewById(rootView, id);
      if (balanceView == null) {
        break missingId;
      }

      id = R.id.ivScrollDown;
      ImageView ivScrollDown = ViewBindings.findChildViewById(rootView, id);
      if (ivScrollDown == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.statusbar;
      StatusBarHolder statusbar = ViewBindings.findChildViewById(rootView, id);
      if (statusbar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvWelcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new HongbaoLiteFragmentChatBinding((ConstraintLayout) rootView, back, balanceView,
          ivScrollDown, rvContent, statusbar, title, titleLayout, tvDesc, tvWelcome);
    }
    // Only a failed lookup reaches here; the resource name of id is appended to the decoded prefix
    // to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{},
        new byte[]{}).concat(missingId));
  }
}
