/*
 * Binds the ai_act_debug layout, a LinearLayout root holding four buttons and one text field, to
 * typed fields so callers need no view lookups of their own. Callers get an instance from either
 * inflate overload or from bind on a view that is already inflated. Every path ends in bind, which
 * finds each child by id, stops at the first one absent and throws naming it. getRoot returns the
 * view that bind received.
 */
package com.obrato.hb.ddfg.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrato.hb.ddfg.ai.R;

import codec.StringDecoder;

public final class AiActDebugBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnHideAlipay;

  @NonNull
  public final Button btnSetPoints;

  @NonNull
  public final Button btnShowAlipay;

  @NonNull
  public final Button btnUnlockAllRobot;

  @NonNull
  public final EditText etName;

  private AiActDebugBinding(@NonNull LinearLayout rootView, @NonNull Button btnHideAlipay,
      @NonNull Button btnSetPoints, @NonNull Button btnShowAlipay,
      @NonNull Button btnUnlockAllRobot, @NonNull EditText etName) {
    this.rootView = rootView;
    this.btnHideAlipay = btnHideAlipay;
    this.btnSetPoints = btnSetPoints;
    this.btnShowAlipay = btnShowAlipay;
    this.btnUnlockAllRobot = btnUnlockAllRobot;
    this.etName = etName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiActDebugBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiActDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping the attach flag false lets the inflater build layout params for
    // the root from that parent. Attaching is done by hand below, so attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.ai_act_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiActDebugBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view; the error then names that view's id.
    int id;
    missingId: {
      id = R.id.btn_hide_alipay;
      Button btnHideAlipay = ViewBindings.findChildViewById(rootView, id);
      if (btnHideAlipay == null) {
        break missingId;
      }

      id = R.id.btn_set_points;
      Button btnSetPoints = ViewBindings.findChildViewById(rootView, id);
      if (btnSetPoints == null) {
        break missingId;
      }

      id = R.id.btn_show_alipay;
      Button btnShowAlipay = ViewBindings.findChildViewById(rootView, id);
      if (btnShowAlipay == null) {
        break missingId;
      }

      id = R.id.btn_unlock_all_robot;
      Button btnUnlockAllRobot = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlockAllRobot == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      return new AiActDebugBinding((LinearLayout) rootView, btnHideAlipay, btnSetPoints,
          btnShowAlipay, btnUnlockAllRobot, etName);
    }
    // At this point id still holds the last id tried, which is the one that failed. If et_name is
    // absent, for example, the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a decoded prefix joined to that resource name.
    throw new NullPointerException(StringDecoder.decode(new byte[]{},new byte[]{}).concat(missingId));
  }
}
