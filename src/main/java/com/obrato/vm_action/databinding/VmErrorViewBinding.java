/*
 * Binds an error layout whose FrameLayout root holds one TextView for the message. With only one
 * child there is no labeled block. bind checks that single id directly and throws with its
 * resource name when it is missing; otherwise it casts the root and builds the binding.
 */
package com.obrato.vm_action.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrato.vm_action.R;

import codec.StringDecoder;

public final class VmErrorViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvError;

    private VmErrorViewBinding(@NonNull FrameLayout rootView, @NonNull TextView tvError) {
        this.rootView = rootView;
        this.tvError = tvError;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VmErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the XML root's layout_ attributes have no container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VmErrorViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is added to parent by hand only when attachToParent is true, and that path
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.vmErrorViewLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VmErrorViewBinding bind(@NonNull View rootView) {
        int id = R.id.tvErrorId;
        TextView tvError = ViewBindings.findChildViewById(rootView, id);
        if (tvError == null) {
            // Resolves the id to its resource name so the message names the missing view.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
        }

        // The cast requires a FrameLayout root; any other root type throws ClassCastException.
        return new VmErrorViewBinding((FrameLayout) rootView, tvError);
    }
}
