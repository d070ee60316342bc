/*
 * Binds the widget_layout_withdraw layout, whose root is a RadiusLinearLayout from the com.aries
 * radius view library. The root holds an icon, a balance text and a RadiusTextView named
 * tvWithdraw. inflate builds the tree, and bind resolves the three children by id. bind returns
 * the binding, or throws a NullPointerException for the first child it cannot find.
 */
package com.obrato.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.obrato.widget.R;

import codec.StringDecoder;

public final class WidgetLayoutWithdrawBinding implements ViewBinding {
    @NonNull
    private final RadiusLinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView tvBalance;

    @NonNull
    public final RadiusTextView tvWithdraw;

    private WidgetLayoutWithdrawBinding(@NonNull RadiusLinearLayout rootView,
                                        @NonNull ImageView icon, @NonNull TextView tvBalance, @NonNull RadiusTextView tvWithdraw) {
        this.rootView = rootView;
        this.icon = icon;
        this.tvBalance = tvBalance;
        this.tvWithdraw = tvWithdraw;
    }

    @Override
    @NonNull
    public RadiusLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetLayoutWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetLayoutWithdrawBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached but against parent for layout params, then added to parent only when
        // attachToParent is true; parent must then be non-null.
        View root = inflater.inflate(R.layout.widget_layout_withdraw, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetLayoutWithdrawBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        // Lookups run icon, tv_balance, tv_withdraw; the first null stops the checks and leaves
        // its id in id.
        missingId: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.tv_balance;
            TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvBalance == null) {
                break missingId;
            }

            id = R.id.tv_withdraw;
            // findChildViewById is generic, so the result is cast to RadiusTextView on assignment;
            // a view with this id of another type throws ClassCastException.
            RadiusTextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
            if (tvWithdraw == null) {
                break missingId;
            }

            // The root cast requires the layout's root element to be a RadiusLinearLayout.
            return new WidgetLayoutWithdrawBinding((RadiusLinearLayout) rootView, icon, tvBalance,
                    tvWithdraw);
        }
        // Builds the exception message from the resource name of the id left by the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException( StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
