/*
 * Shows a voice-translation screen that switches between a permission prompt and the translator
 * view, depending on whether RECORD_AUDIO is granted. init wires the buttons: the prompt button
 * opens a confirm dialog that requests the permission, and the two speak buttons open
 * AudioTranslateDialog in opposite language directions. onRequestPermissionsResult swaps the
 * layouts on a grant or counts denials. onResume rebuilds the history list from the JSON stored
 * under json_translation_record, both on resume and whenever a dialog callback calls it.
 */
package com.bytedance.android.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.bytedance.android.databinding.FragmentHomeAssistantBinding
import com.bytedance.android.databinding.LibItemTranslationTextLayoutBinding
import com.bytedance.android.dialog.AudioTranslateDialog
import com.bytedance.android.libui.widget.dialog.ConfirmDialog
import com.bytedance.android.libui.ui.fragment.AppBaseFragment
import com.bytedance.android.libui.utils.GenericAdapter
import com.bytedance.android.libui.utils.PreferenceUtils
import org.json.JSONArray
import org.json.JSONObject

class AuditFragmentAssistant : AppBaseFragment<FragmentHomeAssistantBinding>() {

    companion object {
        private const val TAG = "AssistantFragment"
    }
    /**
     * Last confirm dialog shown, kept so that a repeated tap while it is still showing does not
     * stack a second one.
     */
    private var appOpsPermissionDialog: ConfirmDialog? = null
    /**
     * Denials counted for this fragment instance only; it starts at 0 here and is never read back
     * from preferences.
     */
    private var permissionsFrequency = 0

    /**
     * 初始化视图和点击事件
     */
    override fun init() {
        binding?.run {
            // Both layouts are set from the same check with opposite results, so exactly one of
            // them is visible after init.
            requestPermissionLayout.visibility = if (!hasRecordAudioPermission()) View.VISIBLE else View.GONE
            viewLayout.visibility = if (hasRecordAudioPermission()) View.VISIBLE else View.GONE
            requestPerBtn.setOnClickListener {
                if (appOpsPermissionDialog?.isShowing == true) return@setOnClickListener
                // Confirming sends the system request with code 0; the result arrives in
                // onRequestPermissionsResult, which ignores the code.
                val mPermissionDialog = ConfirmDialog(requireContext(), msgText = "需要授予录音权限，才能使用语音翻译功能", confirmRun = {
                    requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), 0)
                })
                mPermissionDialog.show()
                appOpsPermissionDialog = mPermissionDialog
            }
            speakChineseBtn.setOnClickListener {
                // Arguments are the spoken and output languages ("zh" to "en"); the callback
                // re-runs onResume so the list is reloaded from preferences when the dialog
                // invokes it.
                AudioTranslateDialog(requireContext(),"zh", "en") {
                    onResume()
                }.show()
            }
            speakEnglishBtn.setOnClickListener {
                AudioTranslateDialog(requireContext(),"en", "zh") {
                    onResume()
                }.show()
            }
        }
    }

    //检查录音权限
    private fun hasRecordAudioPermission() = ContextCompat.checkSelfPermission(
        requireContext(),
        Manifest.permission.RECORD_AUDIO
    ) == PackageManager.PERMISSION_GRANTED

    /**
     * 权限请求结果回调 处理录音权限的授予或拒绝
     * @param requestCode 请求码
     * @param permissions 权限数组
     * @param grantResults 授权结果数组
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The grant result is read at the same index RECORD_AUDIO has in permissions; since only
        // that permission is requested, this is normally index 0.
        if (permissions.contains(Manifest.permission.RECORD_AUDIO) &&
            grantResults[permissions.indexOf(Manifest.permission.RECORD_AUDIO)] == PackageManager.PERMISSION_GRANTED) {
            // 用户授予了权限
            Log.d(TAG, "onRequestPermissionsResult: User granted permission")
            // Applies init's visibility rule once access is granted: show the translator view and
            // hide the prompt.
            binding?.run {
                viewLayout.visibility = View.VISIBLE
            }
            binding?.run {
                requestPermissionLayout.visibility = View.GONE
            }
        } else {
            // 用户拒绝了权限
            permissionsFrequency++
            if (permissionsFrequency == 2) {
                PreferenceUtils.putInt(requireContext(), "voice_permission", permissionsFrequency)
            }
            Log.d(TAG, "onRequestPermissionsResult: User denied permission")
            Toast.makeText(requireContext(), "语音翻译需要麦克风许可", Toast.LENGTH_LONG).show()
        }
    }

    override fun onResume() {
        super.onResume()
        // 读取 JSON 数据
        val jsonString = PreferenceUtils.getString(requireContext(), "json_translation_record", "{jsonArray:[]}")
        val jsonObject = JSONObject(jsonString)
        val jsonArray = jsonObject.getJSONArray("jsonArray") ?: JSONArray()
        binding?.run {
            // A new adapter is created and attached on every resume, so no rows carry over from
            // the previous run.
            val adapter = GenericAdapter({ vb: LibItemTranslationTextLayoutBinding, t: Pair<String, String> ->
                vb.currentTextTv.text = t.first
                vb.targetTextTv.text = t.second
            }, LibItemTranslationTextLayoutBinding::class)
            recyclerView.adapter = adapter
            val list = mutableListOf<Pair<String,String>>()
            for (i in 0 until jsonArray.length()) {
                val input = jsonArray.getString(i)
                // Splits on the literal string "[{&}]", not a regex: "hi[{&}]hello" becomes ("hi",
                // "hello"). Parts after the second are dropped, and an entry without the separator
                // yields one part, so it[1] throws.
                list.add(input.split("[{&}]").let { Pair(it[0], it[1]) })
            }
            // 默认文本
            list.add(Pair("点击下方按钮，支持同步翻译", "Click the button below to support real-time translation."))
            // toList copies the mutable list into a read-only one, with the hint row last, before
            // it goes to the adapter.
            list.toList().let { adapter.submitList(it) }
        }
    }


    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHomeAssistantBinding {
        // The container is not passed, so the root view is inflated without the parent's layout
        // params.
        return FragmentHomeAssistantBinding.inflate(inflater)
    }
}
