/*
 * Helpers shared by the ad tests: an AdEventSink that records every tracked event, and functions
 * that advance the main looper, fetch the latest dialog and search a view tree for text.
 */
package ad

import ad.view.AdEventSink
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quatatec.ad.MadSdk
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The ad funnel events that AdEventReporter hands to MadSdk's current ad, kept for the tests. */
class RecordedEvents : AdEventSink {
    /**
     * Only the fields the tests assert on are kept; source, action and time are dropped.
     */
    data class Event(val eventCode: String, val count: Long?, val value: Double?, val type: Int, val flowId: String)

    val events = mutableListOf<Event>()

    override fun track(
        source: String, action: String, eventCode: String, count: Long?, time: Long,
        value: Double?, type: Int, flowId: String
    ) {
        events += Event(eventCode, count, value, type, flowId)
    }

    /**
     * Returns the sink itself, so a test can install it and keep a reference in one expression.
     */
    fun install() = apply { MadSdk.setCurrentAd(this) }
}

/**
 * With zero seconds, only tasks that are already due run.
 */
fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()

/** The first view under [root] showing [text]. */
fun View.withText(text: String): View? = when {
    this is TextView && this.text.toString() == text -> this
    // The search is depth-first with children in index order, so the first match in layout order
    // wins.
    this is ViewGroup -> (0 until childCount).asSequence().mapNotNull { getChildAt(it).withText(text) }.firstOrNull()
    else -> null
}

/**
 * Collects the text of every TextView in the tree depth-first, hidden ones included.
 */
fun View.texts(): List<String> = when (this) {
    is TextView -> listOf(text.toString())
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}
