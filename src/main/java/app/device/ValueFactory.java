/*
 * A generic factory whose parameters are untyped and positional, so each implementation decides
 * how many it reads and of which types.
 */
package app.device;

/** Makes a value from the given parameters (DeviceIds.deviceIdProvider is one). */
public interface ValueFactory<T> {
	T create(Object... params);
}
