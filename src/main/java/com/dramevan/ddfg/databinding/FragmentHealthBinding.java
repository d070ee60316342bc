/*
 * Binds the health screen layout: nine child views looked up by id under a LinearLayout root.
 * inflate never lets the inflater attach the root; it adds the root itself when asked, and then
 * bind does the lookups. bind checks the ids in a fixed order and stops at the first missing one,
 * throwing with that id's resource name, so it never returns a half-filled binding.
 */
package com.dramevan.ddfg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dramevan.ddfg.R;

public final class FragmentHealthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView toDetailTv;

  @NonNull
  public final ConstraintLayout tipRootCl;

  @NonNull
  public final TextView toNextTv;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView editIv;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final LinearLayout emptyLl;

  private FragmentHealthBinding(@NonNull LinearLayout rootView,
      @NonNull TextView toDetailTv,
      @NonNull ConstraintLayout tipRootCl,
      @NonNull TextView toNextTv,
      @NonNull ImageView image,
      @NonNull TextView titleTv,
      @NonNull TextView contentTv,
      @NonNull ImageView editIv,
      @NonNull RecyclerView recycler,
      @NonNull LinearLayout emptyLl) {
    this.rootView = rootView;
    this.toDetailTv = toDetailTv;
    this.tipRootCl = tipRootCl;
    this.toNextTv = toNextTv;
    this.image = image;
    this.titleTv = titleTv;
    this.contentTv = contentTv;
    this.editIv = editIv;
    this.recycler = recycler;
    this.emptyLl = emptyLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the root is added only once, below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_health, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the return and falls through to the exception.
    missingId: {
      // The order of the checks decides which id is reported. If toNextTv and editIv are both
      // absent, toNextTv is checked first and is the one named.
      id = R.id.toDetailTv;
      TextView toDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (toDetailTv == null) {
        break missingId;
      }

      id = R.id.tipRootCl;
      ConstraintLayout tipRootCl = ViewBindings.findChildViewById(rootView, id);
      if (tipRootCl == null) {
        break missingId;
      }

      id = R.id.toNextTv;
      TextView toNextTv = ViewBindings.findChildViewById(rootView, id);
      if (toNextTv == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.editIv;
      ImageView editIv = ViewBindings.findChildViewById(rootView, id);
      if (editIv == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The empty-state layout is checked last, so a layout that has every view except this one
      // still fails here.
      id = R.id.emptyLl;
      LinearLayout emptyLl = ViewBindings.findChildViewById(rootView, id);
      if (emptyLl == null) {
        break missingId;
      }

      // The root cast assumes that the layout's top element is a LinearLayout; any other root
      // throws a ClassCastException.
      return new FragmentHealthBinding((LinearLayout) rootView, toDetailTv, tipRootCl, toNextTv, image, titleTv, contentTv, editIv, recycler, emptyLl);
    }
    // getResourceName turns the int id held in id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
