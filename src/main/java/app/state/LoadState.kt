/*
 * Represents a loading status as two flags, refresh and data loading, which are answered through
 * EventType. The companion creates three shared presets once, and its accessors return them.
 */
package app.state
import codec.StringDecoder

class LoadState constructor(
  val refreshing: Boolean = false,
  val loadingData: Boolean = false
) : EventType {
  override fun isRefreshing(): Boolean = refreshing

  override fun isDataLoading(): Boolean = loadingData

  override fun toString(): String {
    var prefix: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    var separator: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    // The flags appear in order, refreshing then loadingData, each preceded by a decoded piece,
    // and the text ends with ')'.
    return StringBuilder().append(prefix).append(refreshing).append(separator).append(loadingData).append(')').toString()
  }

  public companion object Factory {
    public val DEFAULT: LoadState

    public val DATA_LOADING: LoadState

    public val REFRESH_LOADING: LoadState

    public fun defaultState(): LoadState = LoadState.Factory.DEFAULT

    public fun dataLoadingState(): LoadState = LoadState.Factory.DATA_LOADING

    public fun refreshLoadingState(): LoadState = LoadState.Factory.REFRESH_LOADING

    init {
      // Assigned once when the companion is initialized, so every accessor call returns the same
      // instance; no preset sets both flags.
      DEFAULT = LoadState(false, false)
      DATA_LOADING = LoadState(false, true)
      REFRESH_LOADING = LoadState(true, false)
    }
  }
}
