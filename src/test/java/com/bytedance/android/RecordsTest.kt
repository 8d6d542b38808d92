/*
 * Checks where translation records show up and what their rows do. The home fragment lists records
 * with their language names, TranslationRecordActivity lists only text and translation, copy and
 * collect work in both lists, and delete mode removes only checked rows. Records are seeded with
 * saveRecords or created by a real send through FastTranslationActivity, and read back with
 * records.
 */
package com.bytedance.android

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.bytedance.android.activity.FastTranslationActivity
import com.bytedance.android.activity.MainActivity
import com.bytedance.android.activity.TranslationRecordActivity
import com.bytedance.android.fragment.AuditFragmentHome
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RecordsTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * With consent stored, MainActivity shows the home fragment at once instead of the popup.
     */
    @Before
    fun agreed() = SPUtils.getInstance().put("sp_is_agree_policy", true)

    /**
     * Lets pending main-looper work run first, so the list reflects the latest records.
     */
    private fun homeList(activity: MainActivity): RecyclerView {
        waitUntil { true }
        return (activity.supportFragmentManager.findFragmentById(R.id.content_frame) as AuditFragmentHome).binding!!.recyclerView
    }

    @Test
    fun homeTabOpensItsScreensAndShowsRecordsSavedThere() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val home = main.get().supportFragmentManager.findFragmentById(R.id.content_frame) as AuditFragmentHome
        home.binding!!.goToTranslation.performClick()
        // Robolectric only records started activities; each call takes the next one in order.
        assertEquals(FastTranslationActivity::class.java.name, shadowOf(main.get()).nextStartedActivity.component!!.className)
        home.binding!!.allRecordLayout.performClick()
        assertEquals(TranslationRecordActivity::class.java.name, shadowOf(main.get()).nextStartedActivity.component!!.className)
        assertEquals(0, homeList(main.get()).childCount)

        StandIns.text
        val text = Robolectric.setupActivity(FastTranslationActivity::class.java)
        text.binding.editText.setText("thank you")
        text.binding.translationBtn.performClick()
        waitUntil { records(context).length() == 1 }
        // Pausing and resuming makes the home fragment show the record saved by the other
        // activity.
        main.pause().resume()
        // A home row shows four texts: a language name, the text, another language name and the
        // translation.
        assertEquals(listOf(listOf("英语", "thank you", "中文(简体)", "谢谢")), homeList(main.get()).rowTexts())
        val screen = Robolectric.setupActivity(TranslationRecordActivity::class.java)
        waitUntil { true }
        assertEquals(listOf(listOf("thank you", "谢谢")), screen.binding.recyclerView.rowTexts())
    }

    /**
     * Copy must put the translation on the clipboard and show a toast; collect must set the
     * record's last field to collected and show the matching icon.
     */
    private fun assertCopiesAndCollects(row: View, collected: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clipboard is cleared first so that a clip left by an earlier call cannot satisfy the
        // check.
        clipboard.clearPrimaryClip()
        row.findViewById<View>(R.id.copyBtn).performClick()
        assertEquals("hello", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("已复制", ShadowToast.getTextOfLatestToast())

        val collect = row.findViewById<ImageView>(R.id.collectBtn)
        collect.performClick()
        assertEquals("你好[{&}]hello[{&}]中文(简体)[{&}]英语[{&}]$collected", records(context).getString(0))
        val icon = if (collected == "1") R.mipmap.lib_collected_icon else R.mipmap.lib_collect_icon
        assertEquals(icon, shadowOf(collect.drawable).createdFromResId)
    }

    @Test
    fun copyAndCollectWorkInBothLists() {
        saveRecords(context, "你好[{&}]hello[{&}]中文(简体)[{&}]英语[{&}]0")
        val screen = Robolectric.setupActivity(TranslationRecordActivity::class.java)
        waitUntil { true }
        // In the records screen the record starts uncollected, so collecting sets its flag to 1.
        assertCopiesAndCollects(screen.binding.recyclerView.getChildAt(0), "1")

        val row = homeList(Robolectric.setupActivity(MainActivity::class.java)).getChildAt(0)
        // The home list reads the same store and already shows the record as collected; collecting
        // there sets the flag back to 0.
        assertEquals(R.mipmap.lib_collected_icon, shadowOf(row.findViewById<ImageView>(R.id.collectBtn).drawable).createdFromResId)
        assertCopiesAndCollects(row, "0")
    }

    @Test
    fun recordsScreenDeletesExactlyTheCheckedRows() {
        saveRecords(context, "一[{&}]one[{&}]zh[{&}]en[{&}]0", "二[{&}]two[{&}]zh[{&}]en[{&}]0", "三[{&}]three[{&}]zh[{&}]en[{&}]0")
        val screen = Robolectric.setupActivity(TranslationRecordActivity::class.java)
        val list = screen.binding.recyclerView
        screen.binding.deleteModeBtn.performClick()
        waitUntil { true }
        assertEquals(View.VISIBLE, screen.binding.deleteModeLayout.visibility)
        // In delete mode each row shows its check button and hides its copy button.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById<View>(R.id.radioBtn).visibility)
        assertEquals(View.GONE, list.getChildAt(0).findViewById<View>(R.id.copyBtn).visibility)
        list.getChildAt(0).performClick()
        list.getChildAt(2).performClick()
        screen.binding.deleteBtn.performClick()
        waitUntil { true }
        // Rows 0 and 2 were checked, so only the middle record is left; join quotes each string,
        // so one record gives one quoted string.
        assertEquals("\"二[{&}]two[{&}]zh[{&}]en[{&}]0\"", records(context).join("|"))
        assertEquals(listOf(listOf("二", "two")), list.rowTexts())

        screen.binding.deleteModeBtn.performClick()
        assertEquals(View.GONE, screen.binding.deleteModeLayout.visibility)
        screen.binding.backBtn.performClick()
        assertTrue(screen.isFinishing)
    }
}
