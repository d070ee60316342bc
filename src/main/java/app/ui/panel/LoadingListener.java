package app.ui.panel;

public interface LoadingListener {

	void onDismissed();

	void onVisibilityChanged(boolean isShow);
}
