package com.umeng.analytics

import android.content.Context

/**
 * Stand-in for Umeng's analytics agent (com.umeng.analytics.MobclickAgent), which can't be had here.
 * It keeps the events it receives in memory, in order, each with its parameters; only the members the app calls.
 */
object MobclickAgent {

    /** One received event: its id and its parameters (empty when sent without). */
    data class Event(val id: String, val params: Map<String, String>)

    enum class PageMode { AUTO }

    @JvmStatic
    val events: MutableList<Event> = java.util.Collections.synchronizedList(mutableListOf())

    @JvmStatic
    fun onEvent(context: Context?, eventId: String, params: Map<String, String>) {
        events.add(Event(eventId, params.toMap()))
    }

    @JvmStatic
    fun onEvent(context: Context?, eventId: String) {
        events.add(Event(eventId, emptyMap()))
    }

    /**
     * The mode is dropped here, while Umeng uses it to choose how page views are collected.
     */
    @JvmStatic
    fun setPageCollectionMode(mode: PageMode) {
    }
}
