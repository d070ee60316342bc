/*
 * Holds one process-wide host and Application, set together by init. getHost throws until a host
 * is set, and getApplication fails as an uninitialized lateinit if neither init nor setApplication
 * has run.
 */
package app.holder

import android.app.Application
import codec.StringDecoder

object AppHolder {
  /**
   * Nullable rather than lateinit, so getHost can throw its own exception built by StringDecoder.
   */
  private var host: AppHost? = null
  private lateinit var application: Application

  /**
   * 初始化宿主与应用上下文
   */
  fun init(host: AppHost, application: Application) {
    this.host = host
    this.application = application
  }

  /**
   * 获取宿主，未初始化时抛出异常
   */
  fun getHost(): AppHost = host ?: throw Exception(StringDecoder.decode(byteArrayOf(6, 120, 0, 12, 37, 55, 26, 69, 104, 119, 118, 86, 74, 14, 40, 32, 10, 4, 112, 40, 122, 4, 4, 114, 90, 1, 39, 37, 12, 22, 111, 0, 60, 95, 52, 13, 81), byteArrayOf(100, 21, 52, 80)))

  /**
   * 获取应用上下文
   */
  fun getApplication(): Application = application

  /**
   * 设置应用上下文
   */
  fun setApplication(application: Application) {
    // Replaces only the context; the host set by init stays unchanged.
    this.application = application
  }
}
