/*
 * Implementers supply the bar view, its margin and the ViewAction, and attach puts the bar into
 * the activity through that action.
 */
package app.binding;

import android.app.Activity;
import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.overlay.ViewAction;

/**
 * A screen that may put a bar (its toolbar) over its content: {@link #getView()} is the bar,
 * {@link #getViewAction()} how it goes in, {@link #getToolbarTopMargin()} its top margin.
 */
public interface ToolbarHost {
    @Nullable
    View getToolbarView();

    int getToolbarTopMargin();

    @NotNull
    ViewAction getViewAction();

    /**
     * Defaults to getToolbarView; overriding it changes what attach shows, which may be null.
     */
    @Nullable
    default View getView() {
        return getToolbarView();
    }

    default void attach(@NotNull Activity activity) {
        getViewAction().show(activity, getView(), getToolbarTopMargin());
    }
}
