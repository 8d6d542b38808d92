/*
 * Helpers shared by the tests. StandIns starts the TextTranslationService and
 * SpeechTranslationService once and points the app's settings at them. waitUntil pumps the main
 * looper while background work finishes, records and saveRecords read and write the JSON array the
 * app stores, and rowTexts reads back what a list shows.
 */
package com.bytedance.android

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.libui.utils.PreferenceUtils
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import standin.SpeechTranslationService
import standin.TextTranslationService

/** The stand-in services on free ports, with the app's address settings pointing at them. */
object StandIns {
    /**
     * Lazy, so the service starts on first use; port 0 lets the system pick a free port, and the
     * property is set before any app code reads it.
     */
    val text: TextTranslationService by lazy {
        TextTranslationService.start(0).also {
            System.setProperty("translation.api.url", "http://localhost:${it.port()}/translate")
        }
    }
    val speech: SpeechTranslationService by lazy {
        SpeechTranslationService.start(0).also {
            System.setProperty("speech.translation.address", "localhost:${it.port()}")
        }
    }
}

/** Runs the main looper until condition holds, while work on other threads goes on. */
fun waitUntil(condition: () -> Boolean) {
    // If the condition still fails after ten seconds, check throws with "timed out".
    val deadline = System.currentTimeMillis() + 10_000
    while (true) {
        // idle runs every task now queued on the main looper, so waitUntil { true } just flushes
        // the looper once.
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < deadline) { "timed out" }
        Thread.sleep(20)
    }
}

/** The saved translation records, as every screen reads them. */
fun records(context: Context): JSONArray =
    JSONObject(PreferenceUtils.getString(context, "json_translation_record", "{jsonArray:[]}")).getJSONArray("jsonArray")

fun saveRecords(context: Context, vararg records: String) =
    PreferenceUtils.putString(context, "json_translation_record", JSONObject().put("jsonArray", JSONArray(records)).toString())

/** The texts that a row shows, one row per child of the list. */
fun RecyclerView.rowTexts(): List<List<String>> = (0 until childCount).map { texts(getChildAt(it)) }

/**
 * Walks the views depth-first, skipping views that are not visible along with their children, and
 * dropping empty texts.
 */
fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}
