/*
 * Contract for a refreshable ViewGroup wrapper: refreshes can be started, queried, enabled and
 * finished with a success flag, and the listener receives the helper itself.
 */
package app.ui.panel;

import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LoadingHelper {
	void startRefreshing();

	boolean isRefreshing();

	@NotNull
	ViewGroup getView();

	void setOnRefreshListener(@Nullable Function1<? super LoadingHelper, Unit> listener);

	void setRefreshEnabled(boolean enabled);

	void finishRefresh(boolean success);
}
