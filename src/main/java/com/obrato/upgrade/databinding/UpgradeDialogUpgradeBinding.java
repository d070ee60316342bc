/*
 * Holds typed references to the views of the upgrade dialog layout: a ConstraintLayout root, six
 * TextViews and one gap View. Callers either inflate the layout, which passes the new root to
 * bind, or call bind on a view that is already inflated. bind looks up each child id in a fixed
 * order and builds the object only when all seven are found, so every public field is non-null
 * once an instance exists.
 */
package com.obrato.upgrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrato.upgrade.R;

import codec.StringDecoder;

public final class UpgradeDialogUpgradeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvContentLabel;

    @NonNull
    public final TextView tvContentValue;

    @NonNull
    public final TextView tvInstall;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvVersion;

    @NonNull
    public final View vGap;

    /**
     * Private, so instances come only from bind, which has already found every view.
     */
    private UpgradeDialogUpgradeBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvCancel, @NonNull TextView tvContentLabel,
            @NonNull TextView tvContentValue, @NonNull TextView tvInstall,
            @NonNull TextView tvTitle, @NonNull TextView tvVersion, @NonNull View vGap) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvContentLabel = tvContentLabel;
        this.tvContentValue = tvContentValue;
        this.tvInstall = tvInstall;
        this.tvTitle = tvTitle;
        this.tvVersion = tvVersion;
        this.vGap = vGap;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UpgradeDialogUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout_ attributes on the XML root have no container to
        // resolve against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpgradeDialogUpgradeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, even when attachToParent is true; the view is added by hand
        // afterward, and that path requires a non-null parent.
        View root = inflater.inflate(R.layout.upgradeDialogUpgradeLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UpgradeDialogUpgradeBinding bind(@NonNull View rootView) {
        // On the first missing view, break out and report its resource name.
        int id;
        missingId: {
            id = R.id.tvCancelId;
            // findChildViewById searches the descendants of rootView for the given id.
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvContentLabelId;
            TextView tvContentLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvContentLabel == null) {
                break missingId;
            }

            id = R.id.tvContentValueId;
            TextView tvContentValue = ViewBindings.findChildViewById(rootView, id);
            if (tvContentValue == null) {
                break missingId;
            }

            id = R.id.tvInstallId;
            TextView tvInstall = ViewBindings.findChildViewById(rootView, id);
            if (tvInstall == null) {
                break missingId;
            }

            id = R.id.tvTitleId;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvVersionId;
            TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            id = R.id.vGapId;
            View vGap = ViewBindings.findChildViewById(rootView, id);
            if (vGap == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new UpgradeDialogUpgradeBinding((ConstraintLayout) rootView, tvCancel,
                    tvContentLabel, tvContentValue, tvInstall, tvTitle, tvVersion, vGap);
        }
        // id still holds the last id tried, so the message names the first view that was not
        // found. For example, if tvInstallId is missing, the search stops there and tvTitleId is
        // never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers need no throws clause; the resource name is appended
        // to the decoded prefix.
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
