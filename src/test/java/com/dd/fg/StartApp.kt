/*
 * Runs the app twice from its launcher intent and prints the visible texts of every screen
 * whenever they change. One test method sets the server's switch from a system property, attaches
 * the manifest's providers once, then calls run for a first and a second start. Each run opens
 * whatever activity the previous one started, agrees to consent dialogs, taps every tab once, and
 * finally closes all opened screens. State kept in the app between the two runs, such as the
 * consent already given, is what the second run shows.
 */
package com.dd.fg

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.obrato.tabbar.TabBar
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.AppServer
import setup.HostConfigProvider
import java.time.Duration

/**
 * The app's start on its host, Robolectric (README: the start command). Robolectric creates MyApp from the
 * manifest; this creates the manifest's providers as Android would, launches the launcher activity, follows
 * each activity the app starts and prints each screen's visible texts. It plays the user where a screen waits
 * for one: it agrees to the consent dialog and taps each tab of the main screen. The app's server is its
 * stand-in, started first.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            System.setProperty(HostConfigProvider.BASE_URL_PROPERTY, AppServer.start(HostConfigProvider.SECRET_KEY))
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The last line that was printed, so that a screen unchanged since the previous round is not
     * printed again.
     */
    private var lastScreen = ""

    /** The server's switch decides the mode: `-Dddfg.switch=0` starts the app in its other mode. */
    @Test
    fun start() {
        // Defaults to "1". A value that is not a number makes toInt throw before anything runs.
        val enabled = System.getProperty("ddfg.switch", "1").toInt()
        AppServer.data.config = AppServer.data.config + ("switch" to mapOf("enabled" to enabled))
        // Providers are attached only once, before both runs, because one test instance performs
        // both.
        installProviders()
        println("==== first run (the server's switch: $enabled)")
        run()
        println("==== second run")
        run()
    }

    private fun installProviders() {
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            (Class.forName(it.name).getDeclaredConstructor().newInstance() as ContentProvider).attachInfo(app, it)
        }
    }

    /** Launches the launcher activity and follows the app for a while, as its user. */
    private fun run() {
        // The `!!` fails if the manifest has no launcher activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity = open(launch)
        var tabsTapped = false
        // Thirty rounds of about 500 ms of looper time each. The activity variable moves forward
        // with every start that is followed.
        repeat(30) {
            idle()
            print(activity)
            consentAgree(activity)
            // A started intent without a component, such as an implicit one, is not followed.
            val next = shadowOf(activity).nextStartedActivity
            if (next != null && next.component != null) activity = open(next)
            else if (!tabsTapped && activity.findTabBar() != null) {
                tabsTapped = true
                val bar = activity.findTabBar()!!
                for (i in 0 until bar.childCount) {
                    bar.getChildAt(i).performClick()
                    idle()
                    print(activity)
                }
            }
        }
        leave()
    }

    private val opened = mutableListOf<ActivityController<out Activity>>()

    /**
     * Loads the activity class named by the intent's component by reflection; the cast cannot be
     * checked at runtime.
     */
    private fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        return Robolectric.buildActivity(type, intent).setup().also { opened += it }.get()
    }

    /** The user leaves the app: its screens close. */
    private fun leave() {
        // Destroys screens newest first, then clears the list so that the second run does not
        // destroy them again.
        opened.asReversed().forEach { it.pause().stop().destroy() }
        opened.clear()
        idle()
    }

    /** Half a second of the app's time; its network calls to the server run on threads of their own. */
    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // A longer real sleep than the loop needs, to give the network threads time to post back.
        Thread.sleep(100)
    }

    /** The user agrees to the consent dialog: its yes button, when it shows. */
    private fun consentAgree(activity: Activity) {
        // A non-fragment activity, or one without fragments, gives an empty list, so nothing is
        // clicked.
        val dialogs = (activity as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty()
        dialogs.filterIsInstance<DialogFragment>().mapNotNull { it.dialog?.window?.decorView }.forEach { root ->
            root.findViewById<View>(com.ixnovik.privacy.R.id.idYesButton)?.takeIf { it.isShown }?.performClick()
        }
    }

    private fun print(activity: Activity) {
        // Collects the activity's own window, the windows of its DialogFragments and any showing
        // dialog it owns.
        val roots = mutableListOf(activity.window.decorView)
        (activity as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty()
            .filterIsInstance<DialogFragment>().mapNotNullTo(roots) { it.dialog?.window?.decorView }
        ShadowDialog.getShownDialogs().filter { it.isShowing && it.ownerActivity === activity }
            .mapNotNullTo(roots) { it.window?.decorView }
        // distinct drops a window that was found both as a DialogFragment and as a shown dialog.
        // The texts are joined in tree order, for example "a | b".
        val texts = roots.distinct().flatMap { texts(it) }.joinToString(" | ")
        val screen = "[${activity.javaClass.simpleName}] $texts"
        // A line is printed only when it differs from the previous one.
        if (screen != lastScreen) println(screen)
        lastScreen = screen
    }

    private fun texts(view: View): List<String> = when {
        // A hidden view hides its whole subtree. Only non-blank TextView texts, including buttons
        // and edit fields, are kept, with line breaks turned into spaces.
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString().replace('\n', ' '))
        else -> emptyList()
    }

    private fun Activity.findTabBar(): TabBar? = find(window.decorView)
    /**
     * A depth-first search that returns the first TabBar in child order, or null.
     */
    private fun find(view: View): TabBar? = when (view) {
        is TabBar -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
}
