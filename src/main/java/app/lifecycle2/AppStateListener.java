package app.lifecycle2;

/**
 * An interface for receiving callbacks when the app moves between the foreground and the background.
 */
public interface AppStateListener {
    /**
     * Invoked when the app's foreground state has changed.
     *
     * @param foreground {@code true} if the app is now in the foreground,
     *                {@code false} otherwise (it went to the background).
     */
    void onForegroundChanged(boolean foreground);
}
