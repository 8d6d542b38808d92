/*
 * Builds the home tab. init wires the two navigation buttons and installs an empty
 * CollectRecordAdapter, and onResume refills it from the saved record JSON each time the tab
 * returns to the foreground. Records saved elsewhere therefore appear without a manual refresh.
 */
package com.bytedance.android.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bytedance.android.activity.FastTranslationActivity
import com.bytedance.android.activity.TranslationRecordActivity
import com.bytedance.android.adapter.CollectRecordAdapter
import com.bytedance.android.databinding.FragmentHomeConnectBinding
import com.bytedance.android.libui.ui.fragment.AppBaseFragment
import com.bytedance.android.libui.utils.PreferenceUtils
import org.json.JSONObject

/**
 * Home tab: opens text translation and the record list, and lists the saved records.
 */
class AuditFragmentHome : AppBaseFragment<FragmentHomeConnectBinding>() {

    /**
     * A new list is built on every call, and callers get the same ten pairs in the same order.
     */
    companion object {
        /** Languages as (code the translation service uses, Chinese display name). */
        fun getLanguages(): List<Pair<String, String>> = listOf(
            "zh" to "中文(简体)", "en" to "英语", "ko" to "韩语", "ja" to "日语",
            "fr" to "法语", "de" to "德语", "es" to "西班牙语", "ru" to "俄语",
            "it" to "意大利语", "pt" to "葡萄牙语"
        )
    }

    override fun init() {
        binding?.run {
            goToTranslation.setOnClickListener {
                startActivity(Intent(requireContext(), FastTranslationActivity::class.java))
            }
            allRecordLayout.setOnClickListener {
                startActivity(Intent(requireContext(), TranslationRecordActivity::class.java))
            }
            // Starts empty; the data is supplied in onResume, which runs after init.
            recyclerView.adapter = CollectRecordAdapter(requireContext())
        }
    }

    override fun onResume() {
        super.onResume()
        // Uses the same unquoted-key default the translation dialog saves against, so an empty
        // store yields an empty array.
        val jsonString = PreferenceUtils.getString(requireContext(), "json_translation_record", "{jsonArray:[]}")
        (binding?.recyclerView?.adapter as? CollectRecordAdapter)?.updateData(JSONObject(jsonString).getJSONArray("jsonArray"))
    }

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHomeConnectBinding {
        // container is ignored, so the root is inflated without parent layout params.
        return FragmentHomeConnectBinding.inflate(inflater)
    }
}
