/*
 * Binds a loading layout whose LinearLayout root holds a ProgressBar and a loading TextView.
 * inflate builds the view tree and passes its root to bind. bind looks for the progress bar first
 * and then the text, and creates the binding only when both are found; otherwise it throws with
 * the name of the missing view.
 */
package com.obrato.vm_action.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrato.vm_action.R;

import codec.StringDecoder;

public final class VmDataLoadingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar progressBarDataLoading;

    @NonNull
    public final TextView tvLoading;

    /**
     * Private, so instances come only from bind after both children have been found.
     */
    private VmDataLoadingBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressBar progressBarDataLoading, @NonNull TextView tvLoading) {
        this.rootView = rootView;
        this.progressBarDataLoading = progressBarDataLoading;
        this.tvLoading = tvLoading;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VmDataLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the XML root's layout_ attributes are not resolved against
        // any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VmDataLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; the view is added by hand only when attachToParent is true,
        // and that path requires a non-null parent.
        View root = inflater.inflate(R.layout.vmDataLoadingLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VmDataLoadingBinding bind(@NonNull View rootView) {
        // On the first missing view, break out and report its resource name.
        int id;
        missingId: {
            id = R.id.progressBarDataLoadingId;
            ProgressBar progressBarDataLoading = ViewBindings.findChildViewById(rootView, id);
            if (progressBarDataLoading == null) {
                // A missing progress bar ends the search before tvLoading is ever tried.
                break missingId;
            }

            id = R.id.tvLoadingId;
            TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
            if (tvLoading == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout, or it throws
            // ClassCastException.
            return new VmDataLoadingBinding((LinearLayout) rootView, progressBarDataLoading,
                    tvLoading);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the error
        // message names the view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
