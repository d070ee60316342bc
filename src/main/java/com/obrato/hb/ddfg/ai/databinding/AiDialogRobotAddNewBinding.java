/*
 * Binds the ai_dialog_robot_add_new layout to typed fields: a ConstraintLayout root with a content
 * container, two images, six text views and an included loading layout. The inflate overloads
 * inflate the tree unattached, attach it by hand on request and pass it to bind. bind finds the
 * children in a fixed order and wraps the included loading view in its own IxsaNiaLoadingBinding.
 * It returns the binding only when every id resolves, and the first unresolved id is named in the
 * thrown exception.
 */
package com.obrato.hb.ddfg.ai.databinding;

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

import com.obrato.hb.ddfg.ai.R;
import com.obrato.vm_action.databinding.IxsaNiaLoadingBinding;

import codec.StringDecoder;

public final class AiDialogRobotAddNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRobot;

  @NonNull
  public final IxsaNiaLoadingBinding loading;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEarn;

  @NonNull
  public final TextView tvJiFen;

  @NonNull
  public final TextView tvJiFenTitle;

  @NonNull
  public final TextView tvTitle;

  private AiDialogRobotAddNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull ImageView ivClose, @NonNull ImageView ivRobot,
      @NonNull IxsaNiaLoadingBinding loading, @NonNull TextView tvAdd, @NonNull TextView tvDesc,
      @NonNull TextView tvEarn, @NonNull TextView tvJiFen, @NonNull TextView tvJiFenTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.content = content;
    this.ivClose = ivClose;
    this.ivRobot = ivRobot;
    this.loading = loading;
    this.tvAdd = tvAdd;
    this.tvDesc = tvDesc;
    this.tvEarn = tvEarn;
    this.tvJiFen = tvJiFen;
    this.tvJiFenTitle = tvJiFenTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiDialogRobotAddNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiDialogRobotAddNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with the attach flag false lets the parent provide layout params only.
    // attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.ai_dialog_robot_add_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiDialogRobotAddNewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view; the error then names that view's id.
    int id;
    missingId: {
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_robot;
      ImageView ivRobot = ViewBindings.findChildViewById(rootView, id);
      if (ivRobot == null) {
        break missingId;
      }

      id = R.id.loading;
      // Looked up as a plain View, since it is handed straight to the nested binding's bind
      // method.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The nested binding is built before the text view lookups. It is therefore created even
      // when a later lookup fails and this binding is never returned.
      IxsaNiaLoadingBinding binding_loading = IxsaNiaLoadingBinding.bind(loading);

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_earn;
      TextView tvEarn = ViewBindings.findChildViewById(rootView, id);
      if (tvEarn == null) {
        break missingId;
      }

      id = R.id.tv_ji_fen;
      TextView tvJiFen = ViewBindings.findChildViewById(rootView, id);
      if (tvJiFen == null) {
        break missingId;
      }

      id = R.id.tv_ji_fen_title;
      TextView tvJiFenTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJiFenTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached once all ten children have resolved. The root cast throws a ClassCastException if
      // the root is not a ConstraintLayout.
      return new AiDialogRobotAddNewBinding((ConstraintLayout) rootView, content, ivClose, ivRobot,
          binding_loading, tvAdd, tvDesc, tvEarn, tvJiFen, tvJiFenTitle, tvTitle);
    }
    // Lookups run in field order. A layout lacking both tv_ji_fen and tv_title yields a message
    // with the tv_ji_fen resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{},new byte[]{}).concat(missingId));
  }
}
