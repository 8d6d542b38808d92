/*
 * Holds one socket session. waitUntilReady connects, does the handshake, and starts a reader
 * coroutine that turns each JSON line into a TranslationResult on a conflated channel, which is
 * exposed as a Flow. sendAudio and endAudio write frames through the shared output stream, which
 * stays null until the handshake succeeds, so audio sent earlier is dropped. release stops sending
 * and cancels the timeout, and stopTranslation closes the socket and the channel, which ends the
 * Flow for its collectors.
 */
package com.bytedance.android.translation

import android.util.Log
import com.bytedance.android.bean.TranslationResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.io.DataOutputStream
import java.io.IOException
import java.net.Socket

/**
 * One streaming session with the speech-translation service, whose address ("host:port") is the
 * setting "speech.translation.address" (a system property), by default the service on this
 * machine. The session opens with a line "source target", the service answers "READY", then the
 * audio goes as length-prefixed PCM frames, a zero length marking its end, while the service sends
 * one JSON line {"source", "translation"} per update.
 */
class TranslationEngine private constructor(
    private val sourceLanguage: String,
    private val targetLanguage: String
) {
    /**
     * Because the channel is conflated, a slow collector sees only the newest update, and trySend
     * never fails for lack of room.
     */
    private val results = Channel<TranslationResult?>(Channel.CONFLATED)
    private var socket: Socket? = null
    private var output: DataOutputStream? = null
    private var timeoutJob: Job? = null

    @Volatile
    private var released = false

    companion object {
        private const val TAG = "TranslationEngine"
        private const val TIMEOUT_MILLIS = 60_000L

        fun create(sourceLanguage: String, targetLanguage: String) =
            TranslationEngine(sourceLanguage, targetLanguage)
    }

    /** Opens the session and returns once the service is ready for audio. */
    fun waitUntilReady() {
        try {
            // An address without a colon has no second part and throws here, which ends in the
            // catch below.
            val (host, port) = System.getProperty("speech.translation.address", "localhost:8766").split(":")
            val session = Socket(host, port.toInt())
            val reader = session.getInputStream().bufferedReader()
            output = DataOutputStream(session.getOutputStream()).apply {
                write("$sourceLanguage $targetLanguage\n".toByteArray())
                flush()
            }
            // readLine returns null if the service closes first, and that also counts as a
            // refusal.
            if (reader.readLine() != "READY") throw IOException("session refused")
            socket = session
            // A session released while it was connecting is closed at once.
            if (released) session.close()
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    reader.forEachLine {
                        val json = JSONObject(it)
                        results.trySend(TranslationResult(json.getString("source"), json.getString("translation")))
                    }
                } catch (e: IOException) {
                    Log.d(TAG, "session closed: ${e.message}")
                }
                // Closing the channel at end of stream ends the Flow, so collectors stop waiting.
                results.close()
            }
        } catch (e: Exception) {
            Log.e(TAG, "cannot open a translation session", e)
            results.close()
        }
    }

    fun translationResults(): Flow<TranslationResult?> = results.receiveAsFlow()

    @Synchronized
    fun sendAudio(bytes: ByteArray) {
        if (released) return
        // A frame is a 4-byte big-endian length followed by the bytes; for example, 640 bytes go
        // as 00 00 02 80 and then the data.
        write { it.writeInt(bytes.size); it.write(bytes) }
    }

    /** Tells the service that no more audio follows. */
    @Synchronized
    fun endAudio() {
        write { it.writeInt(0) }
    }

    /** Stops further sending and the timeout. */
    fun release() {
        released = true
        timeoutJob?.cancel()
    }

    /** Closes the session. */
    fun stopTranslation() {
        // Closing the socket also ends the reader's loop, which closes the channel again; a second
        // close has no effect.
        socket?.close()
        results.close()
    }

    /** Runs block once the session has lasted [TIMEOUT_MILLIS], unless it was released before. */
    fun scheduleTimeout(scope: CoroutineScope, block: () -> Unit) {
        timeoutJob = scope.launch {
            delay(TIMEOUT_MILLIS)
            block()
        }
    }

    private fun write(frame: (DataOutputStream) -> Unit) {
        // Before the handshake there is no stream, so the frame is skipped; a failed write is only
        // logged.
        val out = output ?: return
        try {
            frame(out)
            out.flush()
        } catch (e: IOException) {
            Log.e(TAG, "sending to the translation service failed", e)
        }
    }
}
