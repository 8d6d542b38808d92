/*
 * Shows a bottom-anchored dialog that records microphone audio, streams it to a translation
 * session and shows the live source and translated text. onCreate creates the session and waits in
 * the background until it is ready. It then collects results on the main thread and starts
 * recording if the dialog is still showing. Recorded PCM chunks are sent from an IO coroutine
 * while the volatile recording flag stays set. Every dismiss ends in finishSendingAudio, which
 * stops the recorder and session; confirming a non-empty translation first appends it to a JSON
 * list in preferences.
 */
package com.bytedance.android.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.bytedance.android.R
import com.bytedance.android.translation.TranslationEngine
import com.bytedance.android.bean.TranslationResult
import com.bytedance.android.databinding.LibDialogAudioTranslateLayoutBinding
import com.bytedance.android.libui.utils.PreferenceUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

class AudioTranslateDialog(
    context: Context,
    private val sourceLanguage: String,
    private val targetLanguage: String,
    private val callback: () -> Unit
) : Dialog(context) {

    private lateinit var binding: LibDialogAudioTranslateLayoutBinding
    private var recordingJob: Job? = null
    private var session: TranslationEngine? = null
    private var audioRecord: AudioRecord? = null
    /**
     * Written on the main thread and read by the IO read loop, so it is volatile to keep the loop
     * from missing the change.
     */
    @Volatile
    private var recording = false

    /**
     * Saves only when translated text exists; otherwise it shows a toast. Either way it closes the
     * dialog, which shuts down audio through dismiss.
     */
    private fun onEndClick(view: View) {
        if (!TextUtils.isEmpty(binding.targetTextTv.text)) {
            // The fallback parses with org.json's lenient syntax into an object holding an empty
            // array, so the first save starts a new list.
            val result =
                PreferenceUtils.getString(context, "json_translation_record", "{jsonArray:[]}")
            val jsonObject = JSONObject(result)
            val jsonArray = jsonObject.getJSONArray("jsonArray") ?: JSONArray()
            // Record entry: source text, translated text and both languages joined by "[{&}]", ending with "0"
            jsonArray.put("${binding.sourceTextTv.text}[{&}]${binding.targetTextTv.text}[{&}]${sourceLanguage}[{&}]${targetLanguage}[{&}]0")

            // The whole list is written back under the same key, so entries pile up in the order
            // they were confirmed.
            val writeJsonObject = JSONObject()
            writeJsonObject.put("jsonArray", jsonArray)
            PreferenceUtils.putString(
                context,
                "json_translation_record",
                writeJsonObject.toString()
            )
            // The callback runs only after a successful save.
            callback()
        } else {
            Toast.makeText(context, "无法识别语音内容或翻译引擎出错", Toast.LENGTH_SHORT).show()
        }
        dismiss()
    }

    private fun onBackClick(view: View) {
        dismiss()
    }

    private fun configureWindow() {
        window!!.also { window ->
            window.attributes.also { params ->
                params.gravity = Gravity.BOTTOM
                window.setWindowAnimations(R.style.dialog_bottom_anim)
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                window.attributes = params
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun startAudioRecording() {
        val sampleRate = 16000
        val channelConfig = AudioFormat.CHANNEL_IN_MONO
        val audioFormat = AudioFormat.ENCODING_PCM_16BIT

        // The recorder gets twice the minimum buffer, but each read asks for only the minimum. For
        // example, a 1280-byte minimum gives chunks of at most 640 samples, or 40 ms at 16 kHz
        // 16-bit mono.
        val bufferSize = AudioRecord.getMinBufferSize(
            sampleRate,
            channelConfig,
            audioFormat,
        )
        audioRecord =
            AudioRecord(
                MediaRecorder.AudioSource.VOICE_RECOGNITION,
                sampleRate,
                channelConfig,
                audioFormat,
                bufferSize * 2
            )

        val audioBuffer = ByteArray(bufferSize)

        audioRecord?.startRecording()

        // The flag must be set before the loop is launched, or the while condition would fail at
        // once.
        recording = true

        // Starting the timeout here makes it count from the start of recording.
        scheduleAutoFinish()

        recordingJob = CoroutineScope(Dispatchers.IO).launch {
            try {
                while (recording) {
                    val byteRead = audioRecord?.read(audioBuffer, 0, audioBuffer.size) ?: 0
                    Log.d("AudioTranslateDialog", "startAudioRecording: size = $byteRead")
                    if (byteRead > 0) {
                        // The buffer is reused on the next read, so only a copy of the bytes
                        // actually read is handed to the session.
                        session?.sendAudio(audioBuffer.copyOfRange(0, byteRead))
                    }
                }
            } catch (e: Exception) {
                // On a read failure the flag is cleared on the main thread and the user is told.
                withContext(Dispatchers.Main) {
                    recording = false
                    Toast.makeText(context, "录制音频时出错", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun autoFinishTranslation() {
        // The guard makes a timeout that fires after recording has ended do nothing. performClick
        // goes through onEndClick, so partial text is still saved.
        if (recording) {
            Log.d("AudioTranslateDialog", "Auto-finishing translation after 60 seconds")
            Toast.makeText(context, "翻译会话在1分钟后超时", Toast.LENGTH_SHORT).show()
            binding.endBtn.performClick()
        }
    }

    private fun finishSendingAudio() {
        // Clearing the flag ends the read loop; stop() wakes a blocked read, and the recorder is
        // released once the loop has returned.
        recording = false
        val loop = recordingJob
        recordingJob?.cancel()
        recordingJob = null
        session?.release()
        audioRecord?.also { record ->
            record.stop()
            loop?.invokeOnCompletion { record.release() } ?: record.release()
        }
        audioRecord = null

        // The session property is read again inside the coroutine. Setting it to null afterwards
        // turns any later safe calls into no-ops.
        CoroutineScope(Dispatchers.IO).launch {
            session?.endAudio()
            delay(100)
            session?.stopTranslation()
            session = null
        }
    }

    private fun scheduleAutoFinish() {
        // The timeout callback runs on an IO scope, so UI work is posted to the view's thread.
        session?.scheduleTimeout(CoroutineScope(Dispatchers.IO)) {
            binding.root.post {
                autoFinishTranslation()
            }
        }
    }

    private fun updateResultViews(result: TranslationResult) {
        binding.sourceTextTv.text = result.source()
        binding.targetTextTv.text = result.translation()
    }

    override fun dismiss() {
        // Back, end and auto-finish all close through here, so the recorder and session are always
        // torn down before the window goes.
        finishSendingAudio()
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = LibDialogAudioTranslateLayoutBinding.inflate(layoutInflater)
        setContentView(
            binding.root,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )

        // Outside taps are ignored, so the buttons and the timeout are the only ways shown here to
        // end a session.
        setCanceledOnTouchOutside(false)
        configureWindow()

        // Only the exact code "zh" gets the Chinese prompt; any other source language gets the
        // English one.
        if (TextUtils.equals("zh", sourceLanguage)) {
            binding.titleTv.text = "请说中文"
        } else {
            binding.titleTv.text = "请说英文"
        }

        session = TranslationEngine.create(sourceLanguage, targetLanguage)

        CoroutineScope(Dispatchers.IO).launch {
            session?.waitUntilReady()
            // The collector runs in its own main-thread scope, so the outer coroutine goes on to
            // start recording without waiting for the flow to end.
            CoroutineScope(Dispatchers.Main).launch {
                session?.translationResults()?.collect {
                    // Null results are skipped.
                    it?.also { result ->
                        Log.d("AudioTranslateDialog", "Source: ${result.source()}")
                        Log.d("AudioTranslateDialog", "Translation: ${result.translation()}")
                        binding.root.post {
                            updateResultViews(result)
                        }
                    }
                }
            }
            // Recording starts only after waitUntilReady returns, so no audio is sent before the
            // session is ready, and only on the main thread while the dialog is still open.
            withContext(Dispatchers.Main) {
                if (isShowing) startAudioRecording()
            }
        }

        binding.endBtn.setOnClickListener(this::onEndClick)
        binding.backImg.setOnClickListener(this::onBackClick)
    }
}
