/*
 * Exercises the lite mode's home, health and me tabs, each one added to a bare host activity the
 * way a user reaches it. The init provider is attached first so that the note database has its
 * application. Clicks start the detail or settings activity, whose intent is taken from the host's
 * shadow and built into a real activity to check what it shows. Note edits go through dialogs and
 * a background dispatcher, so the tests poll the main looper until the list changes. Every host is
 * destroyed after each test.
 */
package com.dramevan.ddfg

import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.room.Room
import androidx.recyclerview.widget.RecyclerView
import app.content.feed.ContentRepository
import com.obrato.util_kit.UtilsContentProvider
import com.dramevan.ddfg.repo.ContentItem
import com.dramevan.ddfg.ui.health.HealthDetailActivity
import com.dramevan.ddfg.ui.health.HealthFragment
import com.dramevan.ddfg.ui.health.db.NoteDatabase
import com.dramevan.ddfg.ui.home.HomeFragment
import com.dramevan.ddfg.ui.my.MeFragment
import com.ixnovik.privacy.ui.PrivacySettingsActivity
import note.NoteRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The lite mode's three tabs, each started in a host activity, as a user meets them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiteTabsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** What the app's start provides: the manifest's init provider, which hands the application to the note database. */
    @Before
    fun initProvider() {
        // Resolves the provider declared for that authority in the manifest and attaches it, which
        // runs its onCreate.
        UtilsContentProvider().attachInfo(app, app.packageManager.resolveContentProvider("com.dd.fg.utils-provider", 0))
    }

    /**
     * Holds every activity these tests build, hosts and detail screens alike, so that all of them
     * are torn down.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun closeScreens() = screens.forEach { it.pause().stop().destroy() }

    private fun <F : Fragment> start(fragment: F): F {
        // A plain AppCompatActivity serves as the host. commitNow adds the fragment synchronously,
        // so its view and binding exist when it is returned.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().also { screens += it }.get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /** Runs the main looper until [done] holds (the notes go through the IO dispatcher). */
    private fun waitUntil(done: () -> Boolean) {
        // Up to 200 rounds, each running the main looper and then sleeping 20 ms, which comes to
        // about 4 seconds before the test fails.
        repeat(200) { ShadowLooper.idleMainLooper(); if (done()) return; Thread.sleep(20) }
        throw AssertionError("condition not reached")
    }

    /**
     * Unlike a visibility-aware walk, this one collects every TextView text in the tree, hidden
     * ones included.
     */
    private fun texts(view: View): List<String> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    private fun detailOf(started: Intent): HealthDetailActivity {
        assertEquals(HealthDetailActivity::class.java.name, started.component!!.className)
        // Built from the started intent so that the detail activity receives the item's extras.
        return Robolectric.buildActivity(HealthDetailActivity::class.java, started).setup().also { screens += it }.get()
    }

    private fun assertDetailShows(detail: HealthDetailActivity, item: ContentItem) {
        // The title may sit in any TextView of the window, while the content must match its own
        // view exactly.
        assertTrue(texts(detail.window.decorView).contains(app.getString(item.title)))
        assertNotNull(detail.binding.image.drawable)
        assertEquals(app.getString(item.content), detail.binding.contentTv.text.toString())
    }

    @Test
    fun homeShowsTheContentCardsAndATapOpensTheDetail() {
        val home = start(HomeFragment())
        val cards = home.binding.cardRecycler
        // Measuring and laying out in a 1080 by 4000 area makes the RecyclerView create its child
        // rows, which an unlaid-out list does not have.
        cards.measure(0, 0); cards.layout(0, 0, 1080, 4000)
        assertEquals(4, cards.adapter!!.itemCount)
        assertEquals(8, home.binding.gridRecycler.adapter!!.itemCount)
        // The expected item comes from the same repository the adapter is filled from.
        val first = ContentRepository.createCardItems()[0]
        assertTrue(texts(cards).contains(app.getString(first.title)))

        cards.getChildAt(0).performClick()

        assertDetailShows(detailOf(shadowOf(home.requireActivity()).nextStartedActivity), first)
    }

    @Test
    fun tipCardMovesOnAndOpensItsDetail() {
        val health = start(HealthFragment())
        // Records the tip shown first; a tap on next must change it.
        val before = health.binding.titleTv.text.toString()

        health.binding.toNextTv.performClick()
        val shown = health.binding.titleTv.text.toString()
        assertTrue(shown != before)

        health.binding.toDetailTv.performClick()
        // single fails unless exactly one grid item has the shown title, so the detail is checked
        // against that one item.
        val item = ContentRepository.createGridItems().single { app.getString(it.title) == shown }
        assertDetailShows(detailOf(shadowOf(health.requireActivity()).nextStartedActivity), item)
    }

    @Test
    fun tipsStartOverAfterTheLastOne() {
        val tips = ContentRepository.cycle(listOf("a", "b"))
        // After the last of two tips the cycle wraps around: the three calls give a, b and then a
        // again.
        assertEquals(listOf("a", "b", "a"), List(3) { tips.next() })
    }

    private fun rows(health: HealthFragment): List<String> {
        val list = health.binding.recycler
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        // A hidden list counts as having no rows.
        return if (list.visibility == View.VISIBLE) texts(list) else emptyList()
    }

    private fun saveInDialog(title: String, content: String) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val fields = mutableListOf<EditText>()
        // Collects the EditTexts depth-first in tree order, so the first is the title field and
        // the second is the content field; fewer than two fields makes the indexing throw.
        fun collect(v: View) { if (v is EditText) fields += v else if (v is ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) } }
        collect(dialog.window!!.decorView)
        fields[0].setText(title); fields[1].setText(content)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun aNoteIsAddedEditedDeletedAndKeptInTheDatabaseFile() {
        val health = start(HealthFragment())
        // The empty view shows first, before any note exists.
        waitUntil { health.binding.emptyLl.visibility == View.VISIBLE }

        health.binding.editIv.performClick()
        saveInDialog("晨跑", "每天三公里")
        waitUntil { rows(health).contains("晨跑") }
        // A new database over the repository's file (the app started again) reads the note
        val file = NoteRepository.getDatabase().openHelper.writableDatabase.path!!
        val again = Room.databaseBuilder(app, NoteDatabase::class.java, file).allowMainThreadQueries().build()
        assertEquals(listOf("晨跑"), again.noteDao().getAll().map { it.title })
        again.close()

        // findViewById returns the first row's edit button; there is only one row.
        health.binding.recycler.findViewById<View>(R.id.iv_edit).performClick()
        saveInDialog("夜跑", "每天五公里")
        waitUntil { rows(health).contains("夜跑") }
        // The row's texts come in order, title first and then content.
        assertEquals(listOf("夜跑", "每天五公里"), rows(health).take(2))
        // Still one item, so saving the edit replaced the note rather than adding a new one.
        assertEquals(1, health.binding.recycler.adapter!!.itemCount)

        health.binding.recycler.findViewById<View>(R.id.iv_delete).performClick()
        // Deleting asks for confirmation first, so the row is still there until the positive
        // button is pressed.
        assertTrue(rows(health).contains("夜跑"))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { health.binding.emptyLl.visibility == View.VISIBLE }
    }

    @Test
    fun liteMyOpensSettings() {
        // The me tab's settings item must start the privacy settings activity.
        val me = start(MeFragment())
        me.binding.itemSettings.performClick()
        val started = shadowOf(me.requireActivity()).nextStartedActivity
        assertEquals(PrivacySettingsActivity::class.java.name, started.component!!.className)
    }
}
