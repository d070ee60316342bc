/*
 * Callbacks for a refresh starting and finishing, with a success flag.
 */
package app.ui.panel;

public interface LoadingListener {

	void onRefreshStarted();

	void onRefreshFinished(boolean success);
}
