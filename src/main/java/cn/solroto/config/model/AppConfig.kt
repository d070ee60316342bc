/*
 * Holds the app's remote settings as a Gson-mapped JSON model, where each @SerializedName gives
 * the JSON key. Every constructor parameter has a default, so Kotlin also generates a no-argument
 * constructor and keys missing from the JSON keep these defaults. The nested classes group related
 * keys, and isEnabled reads only switch.enabled.
 */
package cn.solroto.config.model

import com.google.gson.annotations.SerializedName

// 全量配置模型，字段名即 JSON 键
data class AppConfig(
    @SerializedName("switch")
    val `switch`: Switch = Switch(),
    @SerializedName("update")
    val update: Update = Update(),
    @SerializedName("track_event")
    val track_event: Event = Event(),
    @SerializedName("global")
    val global: Global = Global(),
    @SerializedName("review_versions")
    val review_versions: List<String> = emptyList(),
    @SerializedName("review_channels")
    val review_channels: List<String> = emptyList(),
    @SerializedName("black_apps")
    val black_apps: List<String> = emptyList(),
    @SerializedName("self_apps")
    val self_apps: List<String> = emptyList(),
    @SerializedName("other")
    val other: Map<String, Any> = emptyMap(),
    @SerializedName("install_list")
    val install_list: List<String> = emptyList(),
    @SerializedName("install_interval")
    val install_interval: Int = 3600,
    @SerializedName("ad_inner")
    val ad_inner: AdInner = AdInner(),
    @SerializedName("upgrade")
    val upgrade: Map<String, Any> = emptyMap()
) {

    /** The config's main switch (the remote consent/feature switch that AppConfigRepository.fetchConfig callers read). */
    fun isEnabled(): Boolean = switch.enabled == 1

    /**
     * Flags are stored as Int, not Boolean; isEnabled treats only enabled == 1 as on, so 0, 2 or
     * -1 all read as off. anti_cheat, exit_wp_setting and priority_check default to 1, and the
     * other flags default to 0.
     */
    data class Switch(
        @SerializedName("enabled")
        val enabled: Int = 0,
        @SerializedName("wp_keepalive")
        val wp_keepalive: Int = 0,
        @SerializedName("anti_cheat")
        val anti_cheat: Int = 1,
        @SerializedName("exit_wp_setting")
        val exit_wp_setting: Int = 1,
        @SerializedName("priority_check")
        val priority_check: Int = 1,
        @SerializedName("flash_open_first")
        val flash_open_first: Int = 0,
    )

    /**
     * package_name and url are nullable and default to null, so readers must handle their absence;
     * version_code and show_interval default to 0.
     */
    data class Update(
        @SerializedName("enabled")
        val enabled: Int = 0,
        @SerializedName("package_name")
        val package_name: String? = null,
        @SerializedName("version_code")
        val version_code: Int = 0,
        @SerializedName("url")
        val url: String? = null,
        @SerializedName("show_interval")
        val show_interval: Int = 0,
    )

    /**
     * Bound to the track_event key; without that key, enabled is 1, percent is 100, interval is 5
     * and exclude is empty.
     */
    data class Event(

        @SerializedName("enabled")
        val enabled: Int = 1,
        @SerializedName("percent")
        val percent: Int = 100,
        @SerializedName("exclude")
        val exclude: List<String> = emptyList(),
        @SerializedName("interval")
        val interval: Int = 5,
    )

    /**
     * show_ext_after is a Float, so fractional JSON values such as 0.5 parse without loss; the two
     * Int limits default to 500 and 1.
     */
    data class Global(

        // 外显最大展示次数
        @SerializedName("external_max_show")
        val external_max_show: Int = 500,
        // 外显最小间隔
        @SerializedName("external_min_interval")
        val external_min_interval: Int = 1,
        @SerializedName("show_ext_after")
        val show_ext_after: Float = 0F,
    )

    /**
     * Both counts default to 0 when the ad_inner object or either of its keys is absent.
     */
    data class AdInner(

        @SerializedName("tab_trigger_count")
        val tab_trigger_count: Int = 0,
        @SerializedName("function_trigger_count")
        val function_trigger_count: Int = 0,
    )
}
