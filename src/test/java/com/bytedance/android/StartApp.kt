/*
 * Pumps the main looper until MainActivity's window has a size, then draws the window into a
 * bitmap. A dialog that is still showing, such as the consent popup, is drawn on top over a dimmed
 * background. The result is written as a PNG, and every visible non-empty text is printed, the
 * window's first and then the dialog's.
 */
package com.bytedance.android

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.android.activity.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Starts the app as its launcher does, with the stand-in services running, saves its first screen
 * as target/start-screen.png and prints the texts it shows. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        println("text translation service on port ${StandIns.text.port()}, speech translation service on port ${StandIns.speech.port()}")
        val screen = Robolectric.setupActivity(MainActivity::class.java).window.decorView
        // Width stays 0 until the first layout pass, and a bitmap cannot be created with zero
        // size.
        waitUntil { screen.width > 0 }
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        screen.draw(canvas)
        // The window comes first; the dialog's decor view is added only when the latest dialog is
        // still showing, so drop(1) draws just the dialogs.
        val windows = listOfNotNull(screen, ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView)
        for (window in windows.drop(1)) {
            canvas.drawColor(Color.argb(128, 0, 0, 0))
            canvas.save()
            // Centres the dialog: a 1080-pixel-wide screen and an 880-pixel-wide dialog give an
            // offset of 100.
            canvas.translate((screen.width - window.width) / 2f, (screen.height - window.height) / 2f)
            window.draw(canvas)
            canvas.restore()
        }
        val file = File("target/start-screen.png").absoluteFile
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen saved to $file; it shows:")
        windows.forEach { printTexts(it) }
    }

    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) println("  " + view.text)
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
