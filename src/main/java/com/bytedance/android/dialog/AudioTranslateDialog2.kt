/*
 * Runs one voice translation session inside a bottom dialog. onCreate creates the engine and, on
 * an IO coroutine, waits until it is ready. It then starts a Main coroutine that collects results
 * into showResult, and only after that starts recording. The recording loop reads PCM chunks on IO
 * and passes each to sendAudio. The recording flag is shared between the UI thread and that loop,
 * and every way out ends in dismiss, which stops the loop, the recorder and the engine.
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
import android.view.WindowManager
import android.widget.Toast
import com.bytedance.android.R
import com.bytedance.android.translation.TranslationEngine
import com.bytedance.android.bean.TranslationResult
import com.bytedance.android.databinding.LibDialogAudioTranslateLayout2Binding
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

/**
 * Records 16 kHz mono audio, streams it to a TranslationEngine and shows live source and target
 * text. The End button saves the pair into local storage.
 */
class AudioTranslateDialog2(
    context: Context,
    private val sourceLanguage: String,
    private val targetLanguage: String,
    private val callback: () -> Unit
) : Dialog(context) {

    /**
     * Set in onCreate; the click handlers, showResult and the timeout all read it, so none of them
     * may run before onCreate.
     */
    private lateinit var binding: LibDialogAudioTranslateLayout2Binding
    @Volatile
    private var recording = false
    private var audioRecord: AudioRecord? = null
    private var translator: TranslationEngine? = null
    /**
     * The IO read loop; finishSendingAudio cancels it and ties the recorder's release to its
     * completion.
     */
    private var translationJob: Job? = null

    /**
     * Every exit, including Back and the auto-finish timeout, passes through here, so the
     * microphone and the engine are always torn down.
     */
    override fun dismiss() {
        finishSendingAudio()
        super.dismiss()
    }

    private fun finishSendingAudio() {
        // Cleared first so the read loop stops; stop() wakes a blocked read, and the recorder is
        // released once the loop has returned.
        recording = false
        // Kept in a local before the field is cleared, so the recorder's release can still wait on
        // this job.
        val loop = translationJob
        translationJob?.cancel()
        translationJob = null
        translator?.release()
        audioRecord?.stop()
        // Without a job the recorder is released at once; with one, release waits until the loop
        // has ended, so no read runs on a released recorder.
        audioRecord?.also { record -> loop?.invokeOnCompletion { record.release() } ?: record.release() }
        audioRecord = null

        // Ending the stream runs on a fresh IO scope so dismiss never waits for it. The 100 ms
        // pause gives endAudio time before stopTranslation.
        CoroutineScope(Dispatchers.IO).launch {
            translator?.endAudio()
            delay(100)
            translator?.stopTranslation()
            translator = null
        }
    }


    private fun onEndClicked(v: View?) {
        // With no translation, nothing is saved and callback is not invoked, but the dialog still
        // closes.
        if (TextUtils.isEmpty(binding.targetTextTv.text)) {
            Toast.makeText(context, "无法识别语音内容或翻译引擎出错", Toast.LENGTH_SHORT).show()

        } else {
            // The default text is parsed by org.json, which accepts the unquoted key, so the first
            // save starts from an empty array.
            val jsonArray = JSONObject(
                PreferenceUtils.getString(context, "json_translation_record", "{jsonArray:[]}")
            ).getJSONArray("jsonArray") ?: run { JSONArray() }

            // Each record joins source text, translation, both languages and a trailing 0 with "[{&}]"
            jsonArray.put(binding.sourceTextTv.text.toString() + "[{&}]" + binding.targetTextTv.text + "[{&}]" + sourceLanguage + "[{&}]" + targetLanguage + "[{&}]0")
            // The whole array is written back under one key, for example
            // {"jsonArray":["hello[{&}]bonjour[{&}]en[{&}]fr[{&}]0"]} after one session from en to
            // fr.
            PreferenceUtils.putString(context, "json_translation_record",
                JSONObject().apply { put("jsonArray", jsonArray) }.toString()
            )
            // callback runs only after the record is stored, so a listener that rereads the key
            // sees the new entry.
            callback.invoke()

        }
        dismiss()
    }

    private fun onBackClicked(v: View?) {
        dismiss()
    }

    private fun setupWindow() {
        window!!.apply {
            // Anchors the dialog to the bottom of the screen at full width with a transparent
            // window background, so only the layout's own background shows.
            attributes.gravity = Gravity.BOTTOM
            setWindowAnimations(R.style.dialog_bottom_anim)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            // Reassigning attributes is what pushes the changed gravity and size to the window.
            attributes = attributes
        }
    }

    private fun scheduleAutoFinish() {
        // No duration is passed here; when the block runs is up to scheduleTimeout.
        translator?.scheduleTimeout(CoroutineScope(Dispatchers.IO)) {
            // The timeout fires on IO. Posting moves the toast and the click onto the UI thread.
            binding.root.post {
                autoFinishIfRecording()
            }
        }
    }
    private fun autoFinishIfRecording() {
        // After a manual end, Back or a recording error the flag is already false, so a late
        // timeout does nothing.
        if (recording) {
            Log.d("AudioTranslateDialog", "Auto-finishing translation after 60 seconds")
            Toast.makeText(context, "翻译会话在1分钟后超时", Toast.LENGTH_SHORT).show()
            // Goes through onEndClicked, so a timed-out session is saved exactly like a manual
            // end.
            binding.endBtn.performClick()
        }
    }


    @SuppressLint("MissingPermission")
    private fun startAudioRecording() {
        // Gives the minimum buffer size in bytes for 16 kHz mono 16-bit PCM; at 2 bytes a sample,
        // 640 bytes hold 320 samples, or 20 ms of audio.
        val bufferSize = AudioRecord.getMinBufferSize(
            16000,
            AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT
        )
        // The internal buffer is twice the minimum while each read takes one minimum-sized chunk,
        // leaving slack if sending falls behind.
        audioRecord = AudioRecord(
            MediaRecorder.AudioSource.VOICE_RECOGNITION,
            16000,
            AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT,
            bufferSize * 2
        )

        val buffer = ByteArray(bufferSize)
        // Recording starts before the flag is set and the loop is launched, so the first read
        // finds a running recorder.
        audioRecord?.startRecording()
        recording = true
        // The timeout starts with recording, not when the dialog opens, so time spent in
        // waitUntilReady does not count.
        scheduleAutoFinish()
        translationJob = CoroutineScope(Dispatchers.IO).launch {
            try {
                while (recording) {
                    // read returns a byte count or a negative error code, and a null recorder
                    // gives 0; both of the last two are skipped without leaving the loop.
                    val size = audioRecord?.read(buffer, 0, buffer.size) ?: 0
                    Log.d("AudioTranslateDialog", "startAudioRecording: size = $size")
                    if (size > 0) {
                        // The buffer is reused on every read, so only the filled bytes are copied
                        // out: a 640-byte read sends a 640-byte array.
                        val audioData = buffer.copyOfRange(0, size)
                        translator?.sendAudio(audioData)
                    }
                }
            } catch (e: Exception) {
                // The flag and the toast are handled on the main thread.
                withContext(Dispatchers.Main) {
                    recording = false
                    Toast.makeText(context, "录制音频时出错", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun showResult(result: TranslationResult) {
        // Posting queues view changes on the UI thread in the order results arrive.
        binding.root.post {
            binding.sourceTextTv.text = result.source()
            binding.targetTextTv.text = result.translation()
            // The target line stays hidden until a non-empty translation arrives.
            if (binding.targetTextTv.text.isNotEmpty()) {
                binding.targetTextTv.visibility =  View.VISIBLE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LibDialogAudioTranslateLayout2Binding.inflate(layoutInflater)
        // Inflated without a parent, the root has no layout params of its own, so full width and
        // wrapped height are given here.
        setContentView(binding.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // A stray touch outside cannot end a recording session.
        setCanceledOnTouchOutside(false)
        setupWindow()

        // Created synchronously, so translator is set before any click or the IO coroutine below
        // reads it.
        translator = TranslationEngine.create(sourceLanguage, targetLanguage)
        CoroutineScope(Dispatchers.IO).launch {
            translator?.waitUntilReady()
            // Collected in its own scope so this loop does not block the recording start below.
            CoroutineScope(Dispatchers.Main).launch {
                translator?.translationResults()?.collect { result ->
                    if (result != null) {
                        Log.d("AudioTranslateDialog", "Source: ${result.source()}")
                        Log.d("AudioTranslateDialog", "Translation: ${result.translation()}")
                        showResult(result)
                    }
                }
            }
            // Recording starts only after waitUntilReady() returns, so no audio is sent before the
            // connection, and only on the main thread while the dialog is still open.
            withContext(Dispatchers.Main) {
                // If the dialog was closed while waiting, no recorder is ever created.
                if (isShowing) startAudioRecording()
            }
        }

        // Both buttons work from the start, even before recording begins; ending then finds empty
        // text and saves nothing.
        binding.endBtn.setOnClickListener {
            onEndClicked(it)
        }
        binding.backImg.setOnClickListener {
            onBackClicked(it)
        }
    }

}
