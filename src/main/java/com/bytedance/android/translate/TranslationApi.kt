/*
 * Sends a text and a target language code to an HTTP translation service as a form POST on an IO
 * coroutine. It parses the JSON answer into a TranslationTextBean and hands it, or null on any
 * failure, to the callback. translateText owns the threading and error handling, and request does
 * one blocking round trip.
 */
package com.bytedance.android.translate

import android.util.Log
import com.bytedance.android.bean.TranslationTextBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * Client of the text translation web service. Its address is the setting
 * "translation.api.url" (a system property), by default the service on this machine.
 */
object TranslationApi {

    interface TranslationCallback {
        /** Called off the main thread, with null when the text could not be translated. */
        fun onTextTranslated(translationTextBean: TranslationTextBean?)
    }

    fun translateText(text: String, targetLanguageCode: String, callback: TranslationCallback) {
        // Each call starts its own scope, so the request is not cancelled when the caller goes
        // away.
        CoroutineScope(Dispatchers.IO).launch {
            val bean = try {
                request(text, targetLanguageCode)
            } catch (e: Exception) {
                Log.e("TranslationApi", "translateText failed", e)
                null
            }
            callback.onTextTranslated(bean)
        }
    }

    private fun request(text: String, targetLanguageCode: String): TranslationTextBean {
        // The property is read on every request, so a changed address applies to the next call.
        val url = System.getProperty("translation.api.url", "http://localhost:8765/translate")
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
            connection.outputStream.use {
                // Both fields are URL-encoded, so a space in the text is sent as '+' and an '&' as
                // %26.
                it.write("text=${URLEncoder.encode(text, "UTF-8")}&target=${URLEncoder.encode(targetLanguageCode, "UTF-8")}".toByteArray())
            }
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw IOException("translation service answered ${connection.responseCode}")
            }
            // Expects {"translations": [{"translation", "detectedSourceLanguage"}, ...]}; a
            // missing key throws JSONException, which translateText turns into null.
            val items = JSONObject(connection.inputStream.bufferedReader().use { it.readText() })
                .getJSONArray("translations")
            return TranslationTextBean((0 until items.length()).map {
                val item = items.getJSONObject(it)
                TranslationTextBean.Translation(item.getString("translation"), item.getString("detectedSourceLanguage"))
            })
        } finally {
            // Runs on success and on every failure, including the non-200 case above.
            connection.disconnect()
        }
    }
}
