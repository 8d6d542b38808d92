/*
 * Builds a message dialog with a positive button that runs confirmRun and a negative button with
 * an empty listener; AlertDialog closes itself after either listener runs.
 */
package com.bytedance.android.libui.widget.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

/**
 * Asks to confirm msgText: confirming runs confirmRun and closes, cancelling only closes.
 */
class ConfirmDialog(
    context: Context,
    msgText: String,
    confirmRun: () -> Unit
) : AlertDialog(context) {

    init {
        setMessage(msgText)
        setButton(DialogInterface.BUTTON_POSITIVE, "确定") { _, _ -> confirmRun() }
        setButton(DialogInterface.BUTTON_NEGATIVE, "取消") { _, _ -> }
    }
}
