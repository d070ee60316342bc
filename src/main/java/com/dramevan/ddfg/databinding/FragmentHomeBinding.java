/*
 * Binds the home layout: a NestedScrollView root that holds a card list and a grid list. inflate
 * adds the root to the parent itself when asked and then calls bind. bind requires both lists and
 * names the first absent one in its exception.
 */
package com.dramevan.ddfg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dramevan.ddfg.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView cardRecycler;

  @NonNull
  public final RecyclerView gridRecycler;

  private FragmentHomeBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView cardRecycler,
      @NonNull RecyclerView gridRecycler) {
    this.rootView = rootView;
    this.cardRecycler = cardRecycler;
    this.gridRecycler = gridRecycler;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attaching off, so the binding, not the inflater, decides when the root is
    // added to parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardRecycler;
      // cardRecycler is checked first; if it is missing, gridRecycler is never looked up.
      RecyclerView cardRecycler = ViewBindings.findChildViewById(rootView, id);
      if (cardRecycler == null) {
        break missingId;
      }

      id = R.id.gridRecycler;
      RecyclerView gridRecycler = ViewBindings.findChildViewById(rootView, id);
      if (gridRecycler == null) {
        break missingId;
      }

      // The cast fails unless the layout's top element is a NestedScrollView.
      return new FragmentHomeBinding((NestedScrollView) rootView, cardRecycler, gridRecycler);
    }
    // id still holds whichever lookup failed, for example R.id.gridRecycler when only the grid is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
