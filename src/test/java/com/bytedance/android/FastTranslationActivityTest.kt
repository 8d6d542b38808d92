/*
 * Drives FastTranslationActivity through Robolectric. It picks a target language in
 * LanguagePickerDialog, sends text to the TextTranslationService from StandIns, and checks the
 * saved record string and the list rows. It also covers blank input, an unreachable service and
 * deleting checked records. Records are compared as stored: five fields joined by [{&}], namely
 * text, translation, two language names and a 0/1 flag.
 */
package com.bytedance.android

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.activity.FastTranslationActivity
import com.bytedance.android.dialog.LanguagePickerDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.TextTranslationService

@RunWith(RobolectricTestRunner::class)
class FastTranslationActivityTest {

    /**
     * Opens the picker, lets the main looper lay out its rows, clicks the row whose only text is
     * name, and expects the picker to close.
     */
    private fun pickLanguage(activity: FastTranslationActivity, name: String) {
        activity.binding.targetLanguageLayout.performClick()
        val picker = ShadowDialog.getLatestDialog() as LanguagePickerDialog
        waitUntil { true }
        val list = picker.findViewById<RecyclerView>(R.id.recyclerView)
        list.getChildAt(list.rowTexts().indexOf(listOf(name))).performClick()
        assertFalse(picker.isShowing)
    }

    @Test
    fun translatesIntoThePickedLanguageAndKeepsTheRecord() {
        // Touching StandIns.text starts the service and sets its address before the activity
        // exists.
        StandIns.text
        val activity = Robolectric.setupActivity(FastTranslationActivity::class.java)
        assertEquals("中文(简体)", activity.binding.targetLanguageTv.text.toString())
        pickLanguage(activity, "英语")
        assertEquals("英语", activity.binding.targetLanguageTv.text.toString())

        activity.binding.editText.setText("你好世界")
        activity.binding.translationBtn.performClick()
        // The input is cleared right after the click, before any answer arrives.
        assertEquals("", activity.binding.editText.text.toString())
        // The request runs on an IO thread, so the record appears only after the looper has been
        // pumped for a while.
        waitUntil { records(activity).length() == 1 }
        assertEquals("你好世界[{&}]hello world[{&}]中文(简体)[{&}]英语[{&}]0", records(activity).getString(0))
        waitUntil { activity.binding.recyclerView.childCount == 1 }
        assertEquals(listOf("你好世界", "hello world"), activity.binding.recyclerView.rowTexts()[0])

        pickLanguage(activity, "日语")
        activity.binding.editText.setText("thank you, friend")
        activity.binding.translationBtn.performClick()
        waitUntil { records(activity).length() == 2 }
        assertEquals("thank you, friend[{&}]ありがとう, 友達[{&}]英语[{&}]日语[{&}]0", records(activity).getString(1))

        activity.binding.editText.setText("你好")
        activity.binding.translationBtn.performClick()
        activity.binding.editText.setText("朋友")
        activity.binding.translationBtn.performClick()
        waitUntil { records(activity).length() == 4 }
        // Two sends back to back are both saved; only the set is compared because the two requests
        // may finish in either order.
        assertEquals(setOf("你好", "朋友"), (2..3).map { records(activity).getString(it).substringBefore("[") }.toSet())
    }

    @Test
    fun blankInputIsNotSentAndAFailedCallSaysSo() {
        val service = StandIns.text
        val activity = Robolectric.setupActivity(FastTranslationActivity::class.java)
        // This is the service's request counter before the click, used to show that blank input
        // sends nothing.
        val before = service.requests.get()
        activity.binding.editText.setText(" \n ")
        activity.binding.translationBtn.performClick()
        waitUntil { true }
        assertEquals(before, service.requests.get())
        // Blank input is also left in the field rather than cleared.
        assertEquals(" \n ", activity.binding.editText.text.toString())

        val url = System.getProperty("translation.api.url")
        // Starting on port 0 and closing at once yields a port where nothing listens, so the next
        // request fails to connect.
        val down = TextTranslationService.start(0).apply { close() }
        System.setProperty("translation.api.url", "http://localhost:${down.port()}/translate")
        try {
            activity.binding.editText.setText("你好")
            activity.binding.translationBtn.performClick()
            waitUntil { ShadowToast.getTextOfLatestToast() == "翻译失败" }
        } finally {
            // System properties are process-wide, so the address is restored even on failure and
            // later tests still reach the running service.
            System.setProperty("translation.api.url", url)
        }
        assertEquals(0, records(activity).length())
    }

    @Test
    fun pickerListsPinnedLanguagesThenOneGroupPerInitial() {
        val activity = Robolectric.setupActivity(FastTranslationActivity::class.java)
        activity.binding.targetLanguageLayout.performClick()
        val picker = ShadowDialog.getLatestDialog() as LanguagePickerDialog
        val list = picker.findViewById<RecyclerView>(R.id.recyclerView)
        // RecyclerView creates rows only for its visible height, so a tall list makes every row a
        // child that rowTexts can read.
        list.layoutParams.height = 10_000
        list.requestLayout()
        waitUntil { true }
        // The four pinned names come first; then each group is a one-letter header followed by its
        // languages.
        assertEquals(
            listOf("中文(简体)", "英语", "韩语", "日语", "z", "中文(简体)", "y", "英语", "意大利语", "h", "韩语",
                "r", "日语", "f", "法语", "d", "德语", "x", "西班牙语", "e", "俄语", "p", "葡萄牙语"),
            list.rowTexts().flatten()
        )
        // Closing with the back image keeps the earlier target.
        picker.findViewById<View>(R.id.backImg).performClick()
        assertFalse(picker.isShowing)
        assertEquals("中文(简体)", activity.binding.targetLanguageTv.text.toString())
    }

    @Test
    fun deleteModeRemovesExactlyTheCheckedRecords() {
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        saveRecords(context, "一[{&}]one[{&}]中文(简体)[{&}]英语[{&}]0", "二[{&}]two[{&}]中文(简体)[{&}]英语[{&}]1",
            "三[{&}]three[{&}]中文(简体)[{&}]英语[{&}]0")
        val activity = Robolectric.setupActivity(FastTranslationActivity::class.java)
        val list = activity.binding.recyclerView
        // Delete mode swaps the edit area for the delete bar.
        activity.binding.deleteModeBtn.performClick()
        waitUntil { true }
        assertEquals(View.VISIBLE, activity.binding.deleteModeLayout.visibility)
        assertEquals(View.GONE, activity.binding.editLayout.visibility)

        // In delete mode a click checks a row; with one of three rows checked, the all-check
        // button stays off.
        list.getChildAt(1).performClick()
        waitUntil { true }
        assertFalse(activity.binding.allCheckBtn.isChecked)
        activity.binding.deleteBtn.performClick()
        waitUntil { true }
        assertEquals(listOf("一", "三"), (0 until records(activity).length()).map { records(activity).getString(it).substringBefore("[") })
        assertEquals(listOf(listOf("一", "one"), listOf("三", "three")), list.rowTexts())

        // Checking all and then unchecking the first row turns the all-check button off, so delete
        // removes only the second remaining record.
        activity.binding.allCheckBtn.performClick()
        waitUntil { true }
        list.getChildAt(0).performClick()
        waitUntil { true }
        assertFalse(activity.binding.allCheckBtn.isChecked)
        activity.binding.deleteBtn.performClick()
        waitUntil { true }
        assertEquals(listOf(listOf("一", "one")), list.rowTexts())

        // With all rows checked, delete empties both the stored array and the list.
        activity.binding.allCheckBtn.performClick()
        activity.binding.deleteBtn.performClick()
        waitUntil { true }
        assertEquals(0, records(activity).length())
        assertEquals(0, list.childCount)

        activity.binding.deleteModeBtn.performClick()
        assertEquals(View.GONE, activity.binding.deleteModeLayout.visibility)
        assertEquals(View.VISIBLE, activity.binding.editLayout.visibility)
        activity.binding.backBtn.performClick()
        assertTrue(activity.isFinishing)
    }
}
