/*
 * Wraps the RelativeLayout root of a loading layout that has no id-bound children, so binding only
 * checks and casts the root.
 */
package com.obrato.vm_action.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obrato.vm_action.R;

import codec.StringDecoder;

public final class IxsaNiaLoadingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private IxsaNiaLoadingBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IxsaNiaLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the XML root's layout_ attributes have no container to
        // resolve against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IxsaNiaLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and is added to parent by hand only when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.ixsaNiaLoadingLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IxsaNiaLoadingBinding bind(@NonNull View rootView) {
        // With no child lookups to fail, a null root is rejected here; a root that is not a
        // RelativeLayout fails on the cast below instead.
        if (rootView == null) {
            throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return new IxsaNiaLoadingBinding((RelativeLayout) rootView);
    }
}
