/*
 * Shows the saved translation history from the same "json_translation_record" preference and lets
 * the user delete selected records; it does no translating. The list is loaded once in init. The
 * delete-mode button shows or hides the delete controls, and deleting rewrites the stored array
 * and reloads the adapter.
 */
package com.bytedance.android.activity

import android.annotation.SuppressLint
import android.view.View
import com.bytedance.android.adapter.TranslationRecordAdapter
import com.bytedance.android.databinding.LibActTranslationTextRecordLayoutBinding
import com.bytedance.android.libui.ui.activity.BaseActivity
import com.bytedance.android.libui.utils.PreferenceUtils
import com.gyf.immersionbar.ImmersionBar
import org.json.JSONArray
import org.json.JSONObject

class TranslationRecordActivity : BaseActivity<LibActTranslationTextRecordLayoutBinding>() {


    @SuppressLint("ClickableViewAccessibility")
    override fun init() {
        ImmersionBar.with(this).init()
        val adapter = TranslationRecordAdapter(this)
        binding.recyclerView.adapter = adapter

        // Reads the same wrapper object whose "jsonArray" holds the records; the default string
        // yields an empty list.
        val jsonArray = JSONObject(PreferenceUtils.getString(this, "json_translation_record", "{jsonArray:[]}")).
        getJSONArray("jsonArray") ?: JSONArray()
        adapter.updateData(jsonArray)
        binding.deleteModeBtn.setOnClickListener {
            // Only the delete layout is toggled here; this screen has no select-all box and no
            // input area to hide.
            val deleMode = !adapter.deleteMode
            binding.deleteModeLayout.visibility = if (deleMode) View.VISIBLE else View.GONE
            adapter.deleteMode = deleMode
        }
        binding.deleteBtn.setOnClickListener {
            if (adapter.checkItemList.size <= 0) return@setOnClickListener
            // Re-reads the stored array and treats the selected adapter positions as indices into
            // it.
            val recordJson = PreferenceUtils.getString(this, "json_translation_record", "{jsonArray:[]}")
            val jsonObject = JSONObject(recordJson)
            val jsonArr = jsonObject.getJSONArray("jsonArray") ?: JSONArray()
            // Remove from the highest index down so earlier removals don't shift later ones
            adapter.checkItemList.sorted().reversed().forEach {
             // Selected indices at or beyond the array length are ignored.
             if (it < jsonArr.length()){
                 jsonArr.remove(it)
             }
            }
            val data = JSONObject()
            data.put("jsonArray",jsonArr)
            PreferenceUtils.putString(this, "json_translation_record", data.toString())
            adapter.updateData(jsonArr)
            // The selection is cleared after the reload so stale indices don't carry over.
            adapter.checkItemList.clear()
        }
        binding.backBtn.setOnClickListener {
            finish()
        }
    }

    /**
     * Inflates the record screen's binding for BaseActivity.
     */
    override fun getVB(): LibActTranslationTextRecordLayoutBinding {
        return LibActTranslationTextRecordLayoutBinding.inflate(layoutInflater)
    }

}
