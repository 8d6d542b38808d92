/*
 * Exercises the voice screens against the SpeechTranslationService from StandIns, with
 * Robolectric's AudioRecord fed by a source that generates a tone. It covers microphone permission
 * requests on the assistant and tool tabs, live sessions that save a record when ended, and
 * silence that saves nothing. It also covers closing a dialog before the service answers, and the
 * engine's one-minute timeout on virtual time. amplitude and reads are shared between the test and
 * the audio source across threads.
 */
package com.bytedance.android

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.bytedance.android.activity.MainActivity
import com.bytedance.android.dialog.AudioTranslateDialog
import com.bytedance.android.dialog.AudioTranslateDialog2
import com.bytedance.android.fragment.AuditFragmentAssistant
import com.bytedance.android.fragment.AuditFragmentTool
import com.bytedance.android.libui.widget.dialog.ConfirmDialog
import com.bytedance.android.translation.TranslationEngine
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.advanceUntilIdle
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.ServerSocket
import kotlin.math.sin

@RunWith(RobolectricTestRunner::class)
class VoiceTest {
    private val context = RuntimeEnvironment.getApplication()
    private val prompt = listOf("点击下方按钮，支持同步翻译", "Click the button below to support real-time translation.")

    /** Loudness of the 440 Hz tone that the microphone hears; 0 is silence. */
    @Volatile
    private var amplitude = 8000

    /** How many times the microphone was read. */
    @Volatile
    private var reads = 0

    /**
     * Runs before each test: stores consent, starts the speech service and replaces the microphone
     * with a generated tone.
     */
    @Before
    fun microphone() {
        SPUtils.getInstance().put("sp_is_agree_policy", true)
        StandIns.speech
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            var sample = 0L
            override fun readInByteArray(data: ByteArray, offset: Int, size: Int, isBlocking: Boolean): Int {
                reads++
                for (i in offset until offset + size - 1 step 2) {
                    // Each pair of bytes is one 16-bit little-endian sample of a 440 Hz sine at
                    // 16000 samples per second. The sample counter carries on across reads, so the
                    // tone has no jumps; an odd last byte is left as it is.
                    val value = (amplitude * sin(2 * Math.PI * 440 * sample++ / 16000)).toInt()
                    data[i] = value.toByte()
                    data[i + 1] = (value shr 8).toByte()
                }
                // Paces reads like a real microphone: 16000 samples of 2 bytes make 32000 bytes
                // per second, or 32 per millisecond, so 3200 bytes take 100 ms.
                Thread.sleep(size / 32L)
                return size
            }
        })
    }

    @After
    fun clearMicrophone() = ShadowAudioRecord.clearSource()

    /**
     * Launches MainActivity, switches to the given tab and lets the switch finish.
     */
    private fun openTab(tab: Int): MainActivity {
        val main = Robolectric.setupActivity(MainActivity::class.java)
        main.findViewById<View>(tab).performClick()
        waitUntil { true }
        return main
    }

    /**
     * Accepts the ConfirmDialog shown before the request, checks that only RECORD_AUDIO was asked
     * for, and delivers the result by hand, since Robolectric records the request without
     * answering it.
     */
    private fun answerPermission(main: MainActivity, result: Int) {
        (ShadowDialog.getLatestDialog() as ConfirmDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { true }
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toList())
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
        waitUntil { true }
    }

    /**
     * Waits until the dialog shows a translation, then returns the source and target texts on
     * screen at that moment.
     */
    private fun <T : Dialog> liveSession(dialog: T): Pair<String, String> {
        waitUntil { dialog.findViewById<TextView>(R.id.targetTextTv).text.isNotEmpty() }
        return dialog.findViewById<TextView>(R.id.sourceTextTv).text.toString() to
            dialog.findViewById<TextView>(R.id.targetTextTv).text.toString()
    }

    @Test
    fun assistantTabAsksForTheMicrophoneUntilGranted() {
        val main = openTab(R.id.tab_assistant)
        val tab = (main.supportFragmentManager.findFragmentById(R.id.content_frame) as AuditFragmentAssistant).binding!!
        assertEquals(View.VISIBLE, tab.requestPermissionLayout.visibility)
        assertEquals(View.GONE, tab.viewLayout.visibility)
        val preferences = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
        // The stored count of denials stays 0 after the first denial and becomes 2 after the
        // second.
        for (denial in 1..2) {
            tab.requestPerBtn.performClick()
            answerPermission(main, PackageManager.PERMISSION_DENIED)
            assertEquals("语音翻译需要麦克风许可", ShadowToast.getTextOfLatestToast())
            assertEquals(if (denial == 2) 2 else 0, preferences.getInt("voice_permission", 0))
        }
        // Granting the permission in the shadow as well makes the later permission check pass.
        shadowOf(context).grantPermissions(Manifest.permission.RECORD_AUDIO)
        tab.requestPerBtn.performClick()
        answerPermission(main, PackageManager.PERMISSION_GRANTED)
        assertEquals(View.VISIBLE, tab.viewLayout.visibility)
        assertEquals(View.GONE, tab.requestPermissionLayout.visibility)
    }

    @Test
    fun assistantSessionsSaveWhatWasTranslated() {
        shadowOf(context).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val main = openTab(R.id.tab_assistant)
        val tab = (main.supportFragmentManager.findFragmentById(R.id.content_frame) as AuditFragmentAssistant).binding!!
        // Before any session the list holds only the prompt row.
        assertEquals(listOf(prompt), tab.recyclerView.rowTexts())

        tab.speakChineseBtn.performClick()
        val chinese = ShadowDialog.getLatestDialog() as AudioTranslateDialog
        assertEquals("请说中文", chinese.findViewById<TextView>(R.id.titleTv).text.toString())
        val (source, translation) = liveSession(chinese)
        // 8000 is about 24% of the 16-bit peak of 32767; the pattern allows 23 or 24 for rounding.
        assertTrue(source, source.matches(Regex("听到\\d+\\.\\d秒的声音，最大音量2[34]%")))
        assertTrue(translation, translation.matches(Regex("Heard \\d+\\.\\d seconds of sound, peak volume 2[34]%")))
        chinese.findViewById<View>(R.id.endBtn).performClick()
        assertFalse(chinese.isShowing)
        // Ending the session saves one record with codes zh and en and flag 0, and new records
        // appear above the prompt.
        assertEquals("\"$source[{&}]$translation[{&}]zh[{&}]en[{&}]0\"", records(context).join("|"))
        waitUntil { tab.recyclerView.childCount == 2 }
        assertEquals(listOf(listOf(source, translation), prompt), tab.recyclerView.rowTexts())

        // This counts the sessions the service has seen end, so the test can wait for this one
        // below.
        val ended = StandIns.speech.endedSessions.get()
        // From here the microphone sends only zeros.
        amplitude = 0
        tab.speakEnglishBtn.performClick()
        val english = ShadowDialog.getLatestDialog() as AudioTranslateDialog
        assertEquals("请说英文", english.findViewById<TextView>(R.id.titleTv).text.toString())
        // Gives the session time to send silent audio before it is ended.
        Thread.sleep(500)
        english.findViewById<View>(R.id.endBtn).performClick()
        assertFalse(english.isShowing)
        // With no translation received, ending shows a toast and saves nothing.
        assertEquals("无法识别语音内容或翻译引擎出错", ShadowToast.getTextOfLatestToast())
        assertEquals(1, records(context).length())
        // Waits for the service to see the session end, so no session is left open when the test
        // returns.
        waitUntil { StandIns.speech.endedSessions.get() == ended + 1 }
    }

    @Test
    fun toolTabAsksFirstThenTranslatesChineseIntoEnglish() {
        val main = openTab(R.id.tab_tool)
        val tab = (main.supportFragmentManager.findFragmentById(R.id.content_frame) as AuditFragmentTool).binding!!
        // Without the permission, the first click asks for it, and a denial only shows the toast.
        tab.speakChineseBtn.performClick()
        answerPermission(main, PackageManager.PERMISSION_DENIED)
        assertEquals("语音翻译需要麦克风许可", ShadowToast.getTextOfLatestToast())

        shadowOf(context).grantPermissions(Manifest.permission.RECORD_AUDIO)
        tab.speakChineseBtn.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AudioTranslateDialog2
        // The translation view stays hidden until the first result arrives.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.targetTextTv).visibility)
        val (source, translation) = liveSession(dialog)
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.targetTextTv).visibility)
        assertTrue(source.startsWith("听到") && translation.startsWith("Heard"))
        dialog.findViewById<View>(R.id.endBtn).performClick()
        assertEquals("\"$source[{&}]$translation[{&}]zh[{&}]en[{&}]0\"", records(context).join("|"))
        waitUntil { tab.recyclerView.childCount == 2 }
        assertEquals(listOf(listOf(source, translation), prompt), tab.recyclerView.rowTexts())

        val ended = StandIns.speech.endedSessions.get()
        tab.speakChineseBtn.performClick()
        val again = ShadowDialog.getLatestDialog() as AudioTranslateDialog2
        liveSession(again)
        // Closing with the back image instead of end saves nothing, but the session still ends at
        // the service.
        again.findViewById<View>(R.id.backImg).performClick()
        assertFalse(again.isShowing)
        assertEquals(1, records(context).length())
        waitUntil { StandIns.speech.endedSessions.get() == ended + 1 }
    }

    @Test
    fun closingBeforeTheServiceIsReadyNeverOpensTheMicrophone() {
        shadowOf(context).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val address = System.getProperty("speech.translation.address")
        try {
            for (tab in listOf(R.id.tab_assistant, R.id.tab_tool)) {
                // A bare ServerSocket listens at the address instead of the service, so the test
                // controls when READY is sent.
                ServerSocket(0).use { service ->
                    System.setProperty("speech.translation.address", "localhost:${service.localPort}")
                    val main = openTab(tab)
                    main.supportFragmentManager.findFragmentById(R.id.content_frame)!!.requireView()
                        .findViewById<View>(R.id.speakChineseBtn).performClick()
                    val dialog = ShadowDialog.getLatestDialog()
                    // These timeouts make a missing connection, or a session left open, fail the
                    // test instead of hanging it.
                    service.soTimeout = 10_000
                    // The dialog is closed while the engine is still waiting for READY.
                    service.accept().use { session ->
                        dialog.findViewById<View>(R.id.backImg).performClick()
                        assertFalse(dialog.isShowing)
                        Thread.sleep(300)
                        // READY arrives only after the dialog is closed; the engine must then end
                        // the session, which this read loop sees as end of stream.
                        session.getOutputStream().write("READY\n".toByteArray())
                        session.soTimeout = 5_000
                        while (session.getInputStream().read() != -1) Unit
                    }
                    Thread.sleep(300)
                    waitUntil { true }
                    // The generated source was never read, so the microphone was never opened.
                    assertEquals(0, reads)
                }
            }
        } finally {
            System.setProperty("speech.translation.address", address)
        }
    }

    @Test
    fun sessionTimesOutAfterAMinuteUnlessReleased() = runTest {
        var timedOut = false
        TranslationEngine.create("zh", "en").scheduleTimeout(this) { timedOut = true }
        // At 59,999 ms nothing has fired; 2 ms more pass 60,000 ms and the block runs.
        advanceTimeBy(59_999)
        // advanceTimeBy leaves tasks due exactly at the new time pending, and runCurrent runs
        // them.
        runCurrent()
        assertFalse(timedOut)
        advanceTimeBy(2)
        runCurrent()
        assertTrue(timedOut)

        var releasedTimedOut = false
        val released = TranslationEngine.create("zh", "en")
        released.scheduleTimeout(this) { releasedTimedOut = true }
        // Released before the delay ends, so the job is cancelled and the block never runs.
        released.release()
        advanceUntilIdle()
        assertFalse(releasedTimedOut)
    }
}
