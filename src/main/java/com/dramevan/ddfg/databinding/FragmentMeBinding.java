/*
 * Binds the "me" layout, whose one required child is the settings item under a LinearLayout root.
 * bind throws with that item's resource name when it is absent.
 */
package com.dramevan.ddfg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dramevan.ddfg.R;
import com.obrato.widget.SettingItem;

public final class FragmentMeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingItem itemSettings;

  private FragmentMeBinding(@NonNull LinearLayout rootView,
      @NonNull SettingItem itemSettings) {
    this.rootView = rootView;
    this.itemSettings = itemSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only id the exception can name is R.id.itemSettings.
    missingId: {
      id = R.id.itemSettings;
      SettingItem itemSettings = ViewBindings.findChildViewById(rootView, id);
      if (itemSettings == null) {
        break missingId;
      }

      // The root cast assumes there is a LinearLayout at the top of the layout.
      return new FragmentMeBinding((LinearLayout) rootView, itemSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
