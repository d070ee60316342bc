package app.ui.panel;

import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LoadingHelper {
	void show();

	boolean isShowing();

	@NotNull
	ViewGroup getView();

	void setOnStateChangeListener(@Nullable Function1<? super LoadingHelper, Unit> listener);

	void setAnimated(boolean enabled);

	void setDraggable(boolean enabled);
}
