/*
 * Binds the widget_view_center_toast layout, a FrameLayout root around a single AppCompatTextView
 * named msg. The inflate overloads create the view, and bind looks up the msg child. A binding is
 * returned only when that one view is present.
 */
package com.obrato.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrato.widget.R;

import codec.StringDecoder;

public final class WidgetViewCenterToastBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView msg;

    private WidgetViewCenterToastBinding(@NonNull FrameLayout rootView,
                                         @NonNull AppCompatTextView msg) {
        this.rootView = rootView;
        this.msg = msg;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetViewCenterToastBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetViewCenterToastBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent for layout params only; attaching happens through addView, which
        // needs parent to be non-null.
        View root = inflater.inflate(R.layout.widget_view_center_toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetViewCenterToastBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the child view when it is missing.
        int id;
        // With one child there is only one id that can be reported, R.id.msg.
        missingId: {
            id = R.id.msg;
            AppCompatTextView msg = ViewBindings.findChildViewById(rootView, id);
            if (msg == null) {
                break missingId;
            }

            // Root must be a FrameLayout, or the cast throws ClassCastException.
            return new WidgetViewCenterToastBinding((FrameLayout) rootView, msg);
        }
        // Only reached when msg is absent; the thrown message ends with the full resource name of
        // that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException( StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
