/*
 * Holds the result of a load: a value or a Throwable, plus the optional LoadParams that produced
 * it. Success only means error is null, so a success may carry a null value; onSuccess and onError
 * return this for chaining.
 */
package app.state

data class Outcome<M>(
    val origin: LoadParams? = null,
    val value: M? = null,
    val error: Throwable? = null,
) {
    val isSuccess: Boolean get() = error == null
    val isError: Boolean get() = error != null

    inline fun onSuccess(block: (M?) -> Unit): Outcome<M> {
        if (isSuccess) block(value)
        return this
    }

    inline fun onError(block: (Throwable) -> Unit): Outcome<M> {
        // The non-null assertion holds because isError has just checked that error is set.
        if (isError) block(error!!)
        return this
    }

    companion object Factory {
        fun <M> success(origin: LoadParams?, value: M?): Outcome<M> =
            Outcome(origin, value, null)

        fun <M> fromValue(value: M?): Outcome<M> =
            Outcome(null, value, null)

        fun <M> failure(origin: LoadParams?, error: Throwable): Outcome<M> =
            Outcome(origin, null, error)

        fun <M> fromError(error: Throwable): Outcome<M> =
            Outcome(null, null, error)
    }
}
