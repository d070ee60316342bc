/*
 * Gives typed access to the views of the hb_view_setting_item layout: a ConstraintLayout root
 * holding an icon, a switch, a right-hand text and a title. Either inflate overload inflates the
 * layout and passes the root to bind. bind looks up each child by id in a fixed order and builds
 * the binding only when all four are found. Callers can also call bind directly on a view that was
 * already inflated from the same layout.
 */
package com.obrato.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrato.widget.R;

import codec.StringDecoder;

public final class HbViewSettingItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final SwitchCompat rightSwitch;

    @NonNull
    public final TextView rightText;

    @NonNull
    public final TextView title;

    private HbViewSettingItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
                                     @NonNull SwitchCompat rightSwitch, @NonNull TextView rightText, @NonNull TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.rightSwitch = rightSwitch;
        this.rightText = rightText;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HbViewSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root is inflated without layout params taken from a
        // container and is never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HbViewSettingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Inflates with attachToParent false even when attaching, so the parent still supplies
        // layout params while the view is added by hand below; parent must be non-null whenever
        // attachToParent is true, since addView is called on it.
        View root = inflater.inflate(R.layout.hb_view_setting_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HbViewSettingItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        // Checks run in the order icon, right_switch, right_text, title, so if both the switch and
        // the title are missing, the id reported is right_switch.
        missingId: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.right_switch;
            SwitchCompat rightSwitch = ViewBindings.findChildViewById(rootView, id);
            if (rightSwitch == null) {
                break missingId;
            }

            id = R.id.right_text;
            TextView rightText = ViewBindings.findChildViewById(rootView, id);
            if (rightText == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast needs the root to be a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new HbViewSettingItemBinding((ConstraintLayout) rootView, icon, rightSwitch, rightText,
                    title);
        }
        // getResourceName turns the failing id into its full package:type/entry name, which is
        // appended to the message of the thrown exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException( StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
