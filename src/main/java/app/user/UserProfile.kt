/*
 * The user id is the device id. The short number is its hash masked to a non-negative Int.
 */
package app.user

/** The signed-in user: the server knows a user by the device it signed in from. */
object UserProfile {
    fun getUserId(): String = DeviceInfo.getDeviceId()

    /** The user's number, shown where a short id is wanted. */
    fun getUserNumber(): Int = getUserId().hashCode() and Int.MAX_VALUE
}
