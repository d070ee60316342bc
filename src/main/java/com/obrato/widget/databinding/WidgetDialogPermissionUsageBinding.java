/*
 * Holds typed references to the widget_dialog_permission_usage layout: a ConstraintLayout root
 * with a guideline and four texts named for title, description, cancel and ok. The inflate
 * overloads produce the view tree and delegate to bind, which resolves the five children by id. A
 * binding is returned only if all five are present. The guideline is checked like the texts, so
 * removing it from the layout makes bind fail as well.
 */
package com.obrato.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrato.widget.R;

import codec.StringDecoder;

public final class WidgetDialogPermissionUsageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guideLineV;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvTitle;

    private WidgetDialogPermissionUsageBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull Guideline guideLineV, @NonNull TextView tvCancel, @NonNull TextView tvDesc,
                                               @NonNull TextView tvOk, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.guideLineV = guideLineV;
        this.tvCancel = tvCancel;
        this.tvDesc = tvDesc;
        this.tvOk = tvOk;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetDialogPermissionUsageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is detached and has no layout params
        // derived from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetDialogPermissionUsageBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent for its layout params but not attached by the inflater; the
        // addView below does the attaching and needs a non-null parent.
        View root = inflater.inflate(R.layout.widget_dialog_permission_usage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetDialogPermissionUsageBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        // id is reassigned before each lookup, so after a break it holds the id of the view that
        // was not found; the order is guide_line_v, tv_cancel, tv_desc, tv_ok, tv_title.
        missingId: {
            id = R.id.guide_line_v;
            Guideline guideLineV = ViewBindings.findChildViewById(rootView, id);
            if (guideLineV == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed.
            return new WidgetDialogPermissionUsageBinding((ConstraintLayout) rootView, guideLineV,
                    tvCancel, tvDesc, tvOk, tvTitle);
        }
        // The resource name of that id is appended to the exception message, so the failure points
        // at the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException( StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
