/*
 * Binds the error layout's root FrameLayout and its reload TextView. inflate builds the layout,
 * and bind finds the child by id and throws at once if it is absent, so any holder of this binding
 * always has both views.
 */
package com.solroto.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solroto.base.R;

public final class BaseErrorViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvReload;

    private BaseErrorViewBinding(@NonNull FrameLayout rootView, @NonNull TextView tvReload) {
        this.rootView = rootView;
        this.tvReload = tvReload;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseErrorViewBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching gives the root the parent's layout
        // params and leaves the attaching to this method; when attachToParent is true, parent must
        // not be null.
        View root = inflater.inflate(R.layout.base_error_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseErrorViewBinding bind(@NonNull View rootView) {
        int id = R.id.tv_reload;
        // findChildViewById searches the views below the root, not the root itself.
        TextView tvReload = ViewBindings.findChildViewById(rootView, id);
        if (tvReload == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a FrameLayout; any other view type fails this cast with a
        // ClassCastException.
        return new BaseErrorViewBinding((FrameLayout) rootView, tvReload);
    }
}
