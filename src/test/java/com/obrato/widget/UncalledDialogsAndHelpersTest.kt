/*
 * Runs dialogs and helpers directly, the way a caller would. Host implements both permission
 * dialogs' listener interfaces, so each dialog reports its answer to the activity, and results
 * collects those answers. shown idles the main looper first, so pending fragment transactions and
 * dismissals commit before it lists the fragments of a type.
 */
package com.obrato.widget

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import app.text.limitLength
import com.dramevan.ddfg.ui.dialog.WelcomeDialog
import image2.RoundedTransformBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import com.hb.ddfg.ui.widget.PermissionUsageDialog as HbPermissionUsageDialog

/** The dialogs and helpers that nothing in the app calls, as their own callers would use them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UncalledDialogsAndHelpersTest {

    /**
     * One onResult serves both listener interfaces, so the answers from both dialogs land in one
     * list in the order they are given.
     */
    class Host : AppCompatActivity(), HbPermissionUsageDialog.PermissionUsageListener, PermissionUsageDialog.ResultListener {
        val results = mutableListOf<Boolean>()
        override fun onResult(granted: Boolean) {
            results += granted
        }
    }

    /**
     * JUnit makes a new test instance for each test, so every test gets a fresh host activity.
     */
    private val host = Robolectric.buildActivity(Host::class.java).setup().get()

    private inline fun <reified T> shown(): List<T> {
        ShadowLooper.idleMainLooper()
        return host.supportFragmentManager.fragments.filterIsInstance<T>()
    }

    @Test
    fun welcomeDialogGreetsAndCloses() {
        WelcomeDialog.show(host.supportFragmentManager)
        val dialog = shown<WelcomeDialog>().single()
        assertTrue(dialog.binding.tvTitle.text.startsWith("欢迎来到"))
        dialog.binding.ivOk.performClick()
        assertTrue(shown<WelcomeDialog>().isEmpty())
    }

    @Test
    fun permissionDialogsTellTheirHost() {
        HbPermissionUsageDialog.showDialog(host.supportFragmentManager, "存储权限", "用于保存图片")
        val hb = shown<HbPermissionUsageDialog>().single()
        assertEquals("用于保存图片", hb.binding.tvDesc.text.toString())
        hb.binding.tvCancel.performClick()
        PermissionUsageDialog.show(host.supportFragmentManager, "存储权限", "用于保存图片")
        shown<PermissionUsageDialog>().single().binding.tvOk.performClick()
        // Cancel on the first dialog gives false, and OK on the second gives true.
        assertEquals(listOf(false, true), host.results)
        assertTrue(shown<HbPermissionUsageDialog>().isEmpty() && shown<PermissionUsageDialog>().isEmpty())
    }

    @Test
    fun lengthLimitWeighsChineseCharacters() {
        val edit = EditText(host).apply { limitLength(5, weight = 2) }
        edit.setText("ab中文字")
        // With a limit of 5 and Chinese characters weighing 2: a and b count 1 each, 中 brings the
        // total to 4, and 文 would make it 6, so the text stops at "ab中".
        assertEquals("ab中", edit.text.toString())
    }

    @Test
    fun roundedTransformCutsTheCorners() {
        val square = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        val rounded = RoundedTransformBuilder().setAllCornerRadii(30f).build().transform(square)
        // With 30 px corners, the pixel at (1,1) becomes transparent, while the centre keeps the
        // original red.
        assertEquals(0, Color.alpha(rounded.getPixel(1, 1)))
        assertEquals(Color.RED, rounded.getPixel(50, 50))
    }
}
