/*
 * Models the header sent with API requests as one serializable tree of device identifiers, OS
 * build data, ad mediation type, app identity, market channel, location and risk fields. Several
 * defaults read android.os.Build and system properties when each object is constructed, so a
 * HeaderBean captures device state at the moment it is created. Only Location also implements
 * Parcelable by hand, writing and reading its six strings in one fixed order.
 */
package cn.solroto.api.model

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import app.common.DeviceIdentifiers
import codec.StringDecoder
import java.io.Serializable

/**
 * Os and Ad default to fresh instances, so leaving them out runs the Os defaults, including the
 * emulator check, on every construction. Market, location and risk are nullable but have no
 * default, so callers must pass them, even as null.
 */
data class HeaderBean(
    // 设备
    val device: Device,
    // 系统
    val os: Os = Os(),
    // 广告
    val ad: Ad = Ad(),
    // app
    val app: App,
    //应用市场
    val market: Market?,
    // 地理位置
    val location: Location?,
    // 风控
    val risk: Risk?
) : Serializable {
    // 广告
    data class Ad(
        val mediation_type: Int = 1
    ) : Serializable

    // 设备
    data class Device(
        val imei: String?,
        val oaid: String?,
        val mac: String?,
        val mac1: String?,
        val android_id: String?,
        val device_id: String?,
        val bucket_id: String?,
        val brand: String = Build.BRAND,
        val manufacturer: String = Build.MANUFACTURER,
        val model: String = Build.MODEL,
        val board: String = Build.BOARD,
        val hardware: String = Build.HARDWARE,
        val fingerprint: String = Build.FINGERPRINT,
        val host: String = Build.HOST,
        val bdid: String?,
        val tkid: String? = null,
        val atid: String?,
        val dmid: String?
    ) : Serializable

    // 系统
    data class Os(
        val build_id: String = Build.ID,
        val huawei_os_type: String = if (DeviceIdentifiers.instance.isEmulator()) {
            /**
             * The OS type string depends on whether DeviceIdentifiers reports an emulator, and
             * each branch decodes its own byte arrays each time an Os is built.
             */
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        },
        val release_version: String = Build.VERSION.RELEASE,
        val sdk_version_int: Int = Build.VERSION.SDK_INT,
        val core_version: String? = System.getProperty(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ) ?: "",
        val version_incremental: String = Build.VERSION.INCREMENTAL
    ) : Serializable

    // app
    data class App(
        val id: String,
        val package_name: String,
        val version_name: String,
        val version_code: Int,
        val activation_time: String?,
        val install_time: String?
    ) : Serializable

    //应用市场
    data class Market(
        val channel_code: String?,
        val market_code: String?
    ) : Serializable

    // 地理位置 (Parcelable written by hand: the build has no parcelize plugin)
    data class Location(
        val province: String?,
        val city: String?,
        val district: String?,
        val street: String?,
        val latitude: String?,
        val longitude: String?
    ) : Parcelable, Serializable {
        override fun describeContents() = 0
        /**
         * Fields are written in declaration order, and createFromParcel reads them back in that
         * same order, so reordering either side would swap values such as latitude and longitude.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) =
            listOf(province, city, district, street, latitude, longitude).forEach(dest::writeString)

        companion object CREATOR : Parcelable.Creator<Location> {
            override fun createFromParcel(p: Parcel) =
                Location(p.readString(), p.readString(), p.readString(), p.readString(), p.readString(), p.readString())
            override fun newArray(size: Int) = arrayOfNulls<Location>(size)
        }
    }

    // 风控
    data class Risk(
        val level: Int?,
        val code: String?,
        val advice: String?,
        val score: Int?,
        val tags: String?,
        val aly_tags: String?,
        val aly_score: String?
    ) : Serializable

}
