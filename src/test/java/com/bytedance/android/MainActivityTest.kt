/*
 * Checks the first-run flow of MainActivity. AgreementPopup shows and no fragment is placed until
 * consent is clicked, after which the home fragment appears. A later launch shows no popup, and
 * each bottom tab puts its fragment into content_frame and marks itself selected. The second test
 * follows both links in the popup to LibWebViewActivity and checks its title and loaded URL.
 */
package com.bytedance.android

import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.bytedance.android.activity.MainActivity
import com.bytedance.android.app.ui.AgreementPopup
import com.bytedance.android.fragment.AuditFragmentAssistant
import com.bytedance.android.fragment.AuditFragmentHome
import com.bytedance.android.fragment.AuditFragmentTool
import com.bytedance.android.libui.ui.activity.LibWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    // SPUtils keeps its preferences in a static map, which outlives the application of a test
    @Before
    fun notAgreedYet() = SPUtils.getInstance().clear(true)

    @Test
    fun consentIsAskedUntilAgreedThenTabsShowTheirFragments() {
        val first = Robolectric.setupActivity(MainActivity::class.java)
        val popup = ShadowDialog.getLatestDialog()
        assertTrue(popup is AgreementPopup && popup.isShowing)
        assertNull(first.supportFragmentManager.findFragmentById(R.id.content_frame))

        popup.findViewById<TextView>(R.id.tv_consent).performClick()
        // Fragment transactions are committed asynchronously; running them now lets
        // findFragmentById see the result.
        first.supportFragmentManager.executePendingTransactions()
        assertFalse(popup.isShowing)
        assertTrue(first.supportFragmentManager.findFragmentById(R.id.content_frame) is AuditFragmentHome)

        // Forgets the first popup so that the null check below concerns only the second launch.
        ShadowDialog.reset()
        // The click above stored consent, so this launch goes straight to the home tab.
        val later = Robolectric.setupActivity(MainActivity::class.java)
        assertNull(ShadowDialog.getLatestDialog())
        // Home comes last so that every tab is switched to from a different one.
        for ((tab, type) in listOf(R.id.tab_assistant to AuditFragmentAssistant::class.java,
            R.id.tab_tool to AuditFragmentTool::class.java, R.id.tab_home to AuditFragmentHome::class.java)) {
            later.findViewById<TextView>(tab).performClick()
            later.supportFragmentManager.executePendingTransactions()
            assertTrue(type.isInstance(later.supportFragmentManager.findFragmentById(R.id.content_frame)))
            assertTrue(later.findViewById<TextView>(tab).isSelected)
        }
    }

    @Test
    fun agreementLinksOpenTheirPages() {
        val activity = Robolectric.setupActivity(MainActivity::class.java)
        val popup = ShadowDialog.getLatestDialog()
        for ((link, title, url) in listOf(
            Triple(R.id.user_private_uri, "用户协议", R.string.user_agreement_url),
            Triple(R.id.privacy_policy_uri, "隐私政策", R.string.privacy_policy_url))) {
            popup.findViewById<TextView>(link).performClick()
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(LibWebViewActivity::class.java.name, intent.component!!.className)
            // The intent is only recorded as started, so building the activity from the same
            // intent shows what it would display.
            val page = Robolectric.buildActivity(LibWebViewActivity::class.java, intent).setup().get()
            assertEquals(title, page.findViewById<TextView>(R.id.title).text.toString())
            assertEquals(activity.getString(url), shadowOf(page.findViewById<android.webkit.WebView>(R.id.webView)).lastLoadedUrl)
        }
        // Opening a link leaves the consent popup up.
        assertTrue(popup.isShowing)
    }
}
