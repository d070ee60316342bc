package app.binding;

import android.app.Activity;
import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.overlay.ViewAction;

/**
 * A screen that may put a bar (its toolbar) over its content: {@link #getView()} is the bar,
 * {@link #getAction2()} how it goes in, {@link #getResolvedValue()} its top margin.
 */
public interface ActivityBinding {
    @Nullable
    View getBindingView();

    int getResolvedValue();

    @NotNull
    ViewAction getAction2();

    @Nullable
    default View getView() {
        return getBindingView();
    }

    default void attach(@NotNull Activity activity) {
        getAction2().show(activity, getView(), getResolvedValue());
    }
}
