/*
 * Loads the url extra into a WebView and shows the title extra above it. start() is the entry
 * point that sets both extras under the keys the activity reads.
 */
package com.bytedance.android.libui.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.bytedance.android.R

/**
 * Shows a web page under a title.
 */
class LibWebViewActivity : Activity() {

    companion object {
        /**
         * These keys are shared by start() and onCreate, so changing one side breaks the other.
         */
        private const val EXTRA_URL = "url"
        private const val EXTRA_TITLE = "title"

        @JvmStatic
        fun start(activity: Activity, url: String, title: String) {
            activity.startActivity(
                Intent(activity, LibWebViewActivity::class.java)
                    .putExtra(EXTRA_URL, url)
                    .putExtra(EXTRA_TITLE, title)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview_lib)
        findViewById<TextView>(R.id.title).text = intent.getStringExtra(EXTRA_TITLE)
        findViewById<View>(R.id.back_img).setOnClickListener { finish() }
        // The !! throws if the activity is launched without a url extra, which start() always
        // supplies.
        findViewById<WebView>(R.id.webView).loadUrl(intent.getStringExtra(EXTRA_URL)!!)
    }
}
