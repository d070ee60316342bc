/*
 * Binds the protocol-sorry dialog layout: a RelativeLayout root holding four TextViews named
 * dialogContent, dialogTitle, no and yes. inflate builds the tree and passes it to bind. bind
 * resolves each child by id in a fixed order, stops at the first one missing, and throws with that
 * id's resource name. On success all four fields are set once and never change.
 */
package com.ixnovik.privacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnovik.privacy.R;

import codec.StringDecoder;

public final class PrivacyDialogProtocolSorryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView no;

  @NonNull
  public final TextView yes;

  private PrivacyDialogProtocolSorryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogContent, @NonNull TextView dialogTitle, @NonNull TextView no,
      @NonNull TextView yes) {
    this.rootView = rootView;
    this.dialogContent = dialogContent;
    this.dialogTitle = dialogTitle;
    this.no = no;
    this.yes = yes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyDialogProtocolSorryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyDialogProtocolSorryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layoutDialogProtocolSorry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyDialogProtocolSorryBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Every missing view breaks out of this block to the shared error path; reaching the return
    // means all four were found.
    missingId: {
      id = R.id.idDialogContent;
      // findChildViewById searches the views under rootView, and its generic result is cast to
      // TextView at this assignment.
      TextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.idDialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.idNoButton;
      TextView no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.idYesButton;
      TextView yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a RelativeLayout; any other type throws
      // ClassCastException.
      return new PrivacyDialogProtocolSorryBinding((RelativeLayout) rootView, dialogContent,
          dialogTitle, no, yes);
    }
    // For example, if the title view is absent, id holds R.id.idDialogTitle and the message ends
    // with that id's registered resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[] {}, new byte[] {}).concat(missingId));
  }
}
