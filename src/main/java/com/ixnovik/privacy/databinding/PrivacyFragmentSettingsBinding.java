/*
 * Binds the settings fragment layout: a NestedScrollView root containing an ad FrameLayout, six
 * SettingItem rows and a LinearLayout. inflate builds the tree and hands it to bind. bind resolves
 * the eight children by id in a fixed order and stops at the first one absent, throwing with that
 * id's resource name. On success every field is final and non-null, so callers can use them
 * without checks.
 */
package com.ixnovik.privacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrato.widget.SettingItem;
import com.ixnovik.privacy.R;

import codec.StringDecoder;

public final class PrivacyFragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Resolved from R.id.idAdContainer. If the view carrying that id is not a FrameLayout, the cast
   * at its assignment in bind fails.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final SettingItem itemChannel;

  @NonNull
  public final SettingItem itemFeedback;

  @NonNull
  public final SettingItem itemPrivacy;

  @NonNull
  public final SettingItem itemPush;

  @NonNull
  public final SettingItem itemService;

  @NonNull
  public final SettingItem itemVersion;

  /**
   * ll is filled from R.id.idContainerLayout, so the field name does not match any id in the
   * layout.
   */
  @NonNull
  public final LinearLayout ll;

  private PrivacyFragmentSettingsBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout adContainer, @NonNull SettingItem itemChannel,
      @NonNull SettingItem itemFeedback, @NonNull SettingItem itemPrivacy,
      @NonNull SettingItem itemPush, @NonNull SettingItem itemService,
      @NonNull SettingItem itemVersion, @NonNull LinearLayout ll) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.itemChannel = itemChannel;
    this.itemFeedback = itemFeedback;
    this.itemPrivacy = itemPrivacy;
    this.itemPush = itemPush;
    this.itemService = itemService;
    this.itemVersion = itemVersion;
    this.ll = ll;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyFragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyFragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching afterwards keeps the returned root as the NestedScrollView; a
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.layoutFragmentSettings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyFragmentSettingsBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it names the view that was not found.
    int id;
    // Each of the eight checks breaks to the shared error path below; falling through to the
    // return means every lookup succeeded.
    missingId: {
      id = R.id.idAdContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.idItemChannel;
      // findChildViewById is generic, so the cast to SettingItem happens at this assignment, and a
      // different view type with this id throws ClassCastException.
      SettingItem itemChannel = ViewBindings.findChildViewById(rootView, id);
      if (itemChannel == null) {
        break missingId;
      }

      id = R.id.idItemFeedback;
      SettingItem itemFeedback = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedback == null) {
        break missingId;
      }

      id = R.id.idItemPrivacy;
      SettingItem itemPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (itemPrivacy == null) {
        break missingId;
      }

      id = R.id.idItemPush;
      SettingItem itemPush = ViewBindings.findChildViewById(rootView, id);
      if (itemPush == null) {
        break missingId;
      }

      id = R.id.idItemService;
      SettingItem itemService = ViewBindings.findChildViewById(rootView, id);
      if (itemService == null) {
        break missingId;
      }

      id = R.id.idItemVersion;
      SettingItem itemVersion = ViewBindings.findChildViewById(rootView, id);
      if (itemVersion == null) {
        break missingId;
      }

      // This is the last lookup. If every item before it exists but this view does not, the
      // exception names idContainerLayout.
      id = R.id.idContainerLayout;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a NestedScrollView.
      return new PrivacyFragmentSettingsBinding((NestedScrollView) rootView, adContainer,
          itemChannel, itemFeedback, itemPrivacy, itemPush, itemService, itemVersion, ll);
    }
    // For example, if only the push row is missing, the loop of checks stops at R.id.idItemPush.
    // The version row and container are never looked up, and the message names idItemPush.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[] {}, new byte[] {}).concat(missingId));
  }
}
