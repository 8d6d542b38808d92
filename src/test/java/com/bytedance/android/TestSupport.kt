package com.bytedance.android

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import standin.SpeechTranslationService
import standin.TextTranslationService

/** The stand-in services on free ports, with the app's address settings pointing at them. */
object StandIns {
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
    val deadline = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < deadline) { "timed out" }
        Thread.sleep(20)
    }
}
