package app.lifecycle2;

/**
 * An interface for receiving callbacks when the checked state of a UI component changes.
 */
public interface OnCheckedChangeListener {
    /**
     * Invoked when the checked state of the monitored component has changed.
     *
     * @param checked {@code true} if the component is checked (e.g., selected, toggled on),
     *                {@code false} otherwise (e.g., deselected, toggled off).
     */
    void onCheckedChanged(boolean checked);
}
