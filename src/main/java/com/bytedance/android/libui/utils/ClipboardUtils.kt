/*
 * Wraps a context so copy() can put a string on the clipboard as a single plain-text clip.
 */
package com.bytedance.android.libui.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * Puts plain text on the system clipboard.
 */
class ClipboardUtils private constructor(private val context: Context) {

    companion object {
        fun with(context: Context) = ClipboardUtils(context)
    }

    fun copy(text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Replaces whatever clip was there; "text" is only the clip's label.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
    }
}
