package app.device;

/** Makes a value from the given parameters (Logger's device-id provider is one). */
public interface ActivityStack<T> {
	T create(Object... params);
}
