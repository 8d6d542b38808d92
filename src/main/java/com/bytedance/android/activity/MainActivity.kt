/*
 * Hosts three tab fragments in content_frame and switches them through showTab. onCreate wires the
 * tab buttons and then shows the first tab either at once or only after the AgreementPopup
 * callback, depending on a stored flag.
 */
package com.bytedance.android.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.SPUtils
import com.bytedance.android.R
import com.bytedance.android.app.ui.AgreementPopup
import com.bytedance.android.fragment.AuditFragmentAssistant
import com.bytedance.android.fragment.AuditFragmentHome
import com.bytedance.android.fragment.AuditFragmentTool

/**
 * The launcher: asks for consent until the user has agreed, then hosts the three tabs.
 */
class MainActivity : FragmentActivity() {

    private val tabs by lazy {
        listOf(
            R.id.tab_home to AuditFragmentHome(),
            R.id.tab_assistant to AuditFragmentAssistant(),
            R.id.tab_tool to AuditFragmentTool()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_audit)
        // Index i of tabs pairs a button with its fragment, so tapping tab_tool runs showTab(2).
        tabs.forEachIndexed { index, (id, _) -> findViewById<View>(id).setOnClickListener { showTab(index) } }
        // SPUtils returns false for an absent key, so a first launch always shows the popup.
        if (SPUtils.getInstance().getBoolean("sp_is_agree_policy")) {
            showTab(0)
        } else {
            AgreementPopup(this) { showTab(0) }.show()
        }
    }

    /**
     * Exactly one button ends up selected, and the fragment at the same index replaces whatever
     * content_frame held.
     */
    private fun showTab(index: Int) {
        tabs.forEachIndexed { i, (id, _) -> findViewById<View>(id).isSelected = i == index }
        supportFragmentManager.beginTransaction().replace(R.id.content_frame, tabs[index].second).commit()
    }
}
