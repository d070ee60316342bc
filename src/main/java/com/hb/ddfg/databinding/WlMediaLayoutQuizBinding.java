/*
 * Binds the quiz layout to typed fields. inflate loads the layout and hands its root to bind. bind
 * looks up each required child by id and builds an immutable holder, or throws if one is absent.
 * Callers use getRoot for the whole view and the public fields for the caption, title, two answer
 * options, answer group and two Lottie hand animations.
 */
package com.hb.ddfg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.hb.ddfg.R;

public final class WlMediaLayoutQuizBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cap;

  @NonNull
  public final RelativeLayout groupAnswer;

  @NonNull
  public final LottieAnimationView handA;

  @NonNull
  public final LottieAnimationView handB;

  @NonNull
  public final TextView quizOption0;

  @NonNull
  public final TextView quizOption1;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, after every lookup has returned a view.
   */
  private WlMediaLayoutQuizBinding(@NonNull RelativeLayout rootView, @NonNull TextView cap,
      @NonNull RelativeLayout groupAnswer, @NonNull LottieAnimationView handA,
      @NonNull LottieAnimationView handB, @NonNull TextView quizOption0,
      @NonNull TextView quizOption1, @NonNull TextView title) {
    this.rootView = rootView;
    this.cap = cap;
    this.groupAnswer = groupAnswer;
    this.handA = handA;
    this.handB = handB;
    this.quizOption0 = quizOption0;
    this.quizOption1 = quizOption1;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WlMediaLayoutQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attachToRoot false so the root gets layout parameters
   * built for that parent; the root is then attached by hand. attachToParent true with a null
   * parent fails at addView.
   */
  @NonNull
  public static WlMediaLayoutQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wlMediaLayoutQuiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WlMediaLayoutQuizBinding bind(@NonNull View rootView) {
    // Breaks out to report the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.cap;
      TextView cap = ViewBindings.findChildViewById(rootView, id);
      if (cap == null) {
        break missingId;
      }

      // The answer group is the root view itself, so it needs no lookup and cannot be missing. A
      // root that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout groupAnswer = (RelativeLayout) rootView;

      id = R.id.handA;
      LottieAnimationView handA = ViewBindings.findChildViewById(rootView, id);
      if (handA == null) {
        break missingId;
      }

      id = R.id.handB;
      LottieAnimationView handB = ViewBindings.findChildViewById(rootView, id);
      if (handB == null) {
        break missingId;
      }

      id = R.id.quizOption0;
      TextView quizOption0 = ViewBindings.findChildViewById(rootView, id);
      if (quizOption0 == null) {
        break missingId;
      }

      id = R.id.quizOption1;
      TextView quizOption1 = ViewBindings.findChildViewById(rootView, id);
      if (quizOption1 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new WlMediaLayoutQuizBinding((RelativeLayout) rootView, cap, groupAnswer, handA, handB,
          quizOption0, quizOption1, title);
    }
    // id still holds the last id tried, so the message names the first missing view. For example,
    // with both handA and title absent, the lookup stops at handA and only handA is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
