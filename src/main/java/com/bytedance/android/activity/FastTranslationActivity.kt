/*
 * Lets the user type text, pick a target language, send the text for translation and keep a
 * history of results. The history lives in preferences under "json_translation_record" as a JSON
 * object whose "jsonArray" holds one delimited string per record. init wires the views, and the
 * translate button hands off to translation, whose callback appends a record, saves it and reloads
 * the adapter. Delete mode swaps the input area for the selection controls. Deleting re-reads the
 * stored array, removes the selected indices, writes it back and reloads the adapter, so adapter
 * positions are treated as indices into the stored array.
 */
package com.bytedance.android.activity

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.bytedance.android.adapter.TranslationRecordAdapter
import com.bytedance.android.bean.TranslationTextBean
import com.bytedance.android.databinding.LibActTranslationTextLayoutBinding
import com.bytedance.android.dialog.LanguagePickerDialog
import com.bytedance.android.fragment.AuditFragmentHome
import com.bytedance.android.libui.ui.activity.BaseActivity
import com.bytedance.android.libui.utils.PreferenceUtils
import com.bytedance.android.translate.TranslationApi
import com.gyf.immersionbar.ImmersionBar
import org.json.JSONArray
import org.json.JSONObject

class FastTranslationActivity : BaseActivity<LibActTranslationTextLayoutBinding>(){


    @SuppressLint("ClickableViewAccessibility")
    override fun init() {
        ImmersionBar.with(this).init()
        // The default target is the first language entry whose name contains "中文"; first throws
        // NoSuchElementException if no entry matches.
        val first = AuditFragmentHome.getLanguages().first { it.second.contains("中文") }
        binding.targetLanguageTv.text = first.second
        // The language code rides on the view as a tag keyed by its own id; the translate button
        // casts it back to String, so every place that sets the text must also set this tag.
        binding.targetLanguageTv.setTag(binding.targetLanguageTv.id,first.first)
        binding.targetLanguageLayout.setOnClickListener {
            LanguagePickerDialog(this) { language ->
                binding.targetLanguageTv.text = language
                // The dialog returns only the display name, so the code is recovered by matching
                // names, and the first entry with that name wins.
                binding.targetLanguageTv.setTag(binding.targetLanguageTv.id, AuditFragmentHome.getLanguages().first {
                    TextUtils.equals(it.second,language)
                }.first)
            }.show()
        }

        binding.translationBtn.setOnClickListener {
            val text = binding.editText.text.toString()
            // Blank or whitespace-only input is ignored, but the untrimmed text is what gets sent.
            if (TextUtils.isEmpty(text.trim())){
                return@setOnClickListener
            }
            translation(binding.editText.text.toString(),binding.targetLanguageTv.getTag(binding.targetLanguageTv.id) as String)
            // The field is cleared right away, before any result arrives; translation keeps its
            // own copy of the text.
            binding.editText.setText("")
        }
        val recordAdapter = TranslationRecordAdapter(this)
        recordAdapter.callback = {
            if (recordAdapter.deleteMode){
                // In delete mode each adapter callback syncs the select-all box, checking it only
                // when every row is selected, e.g. 3 of 3.
                binding.allCheckBtn.isChecked = recordAdapter.itemCount == recordAdapter.checkItemList.size
            }
        }
        binding.recyclerView.adapter = recordAdapter

        // On first launch the default string parses to an object with an empty array.
        val jsonArray = JSONObject(PreferenceUtils.getString(this, "json_translation_record", "{jsonArray:[]}")).
        getJSONArray("jsonArray") ?: JSONArray()
        recordAdapter.updateData(jsonArray)
        binding.deleteModeBtn.setOnClickListener {
            val deleMode = !recordAdapter.deleteMode
            binding.deleteModeLayout.visibility = if (deleMode) View.VISIBLE else View.GONE
            // The input area is hidden while deleting and shown again when delete mode is turned
            // off.
            binding.editLayout.visibility = if (deleMode) View.GONE else View.VISIBLE
            recordAdapter.deleteMode = deleMode
        }

        binding.deleteBtn.setOnClickListener {
            // With nothing selected, preferences are left untouched.
            if (recordAdapter.checkItemList.size <= 0) return@setOnClickListener

            val recordJson = PreferenceUtils.getString(this, "json_translation_record", "{jsonArray:[]}")
            val jsonObject = JSONObject(recordJson)
            val jsonArr = jsonObject.getJSONArray("jsonArray") ?: JSONArray()
            // Remove from the highest index down so earlier removals don't shift later ones
            recordAdapter.checkItemList.sorted().reversed().forEach {
                // Indices past the stored length are skipped; e.g. with {0, 2} selected on 3
                // records, index 2 then index 0 go, leaving the old record 1.
                if (it < jsonArr.length()){
                    jsonArr.remove(it)
                }
            }
            val data = JSONObject()
            data.put("jsonArray",jsonArr)
            PreferenceUtils.putString(this, "json_translation_record", data.toString())
            recordAdapter.updateData(jsonArr)
            // The selection is cleared after the reload because its indices referred to the old
            // list.
            recordAdapter.checkItemList.clear()
        }

        binding.allCheckBtn.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked){
                // A row's own uncheck also turns the box off; only turning it off with every row
                // selected clears the selection.
                if (recordAdapter.checkItemList.size == recordAdapter.itemCount) recordAdapter.checkItemList.clear()
            }else{
                // Selects every position from 0 to itemCount - 1.
                for (i in 0 until recordAdapter.itemCount) {
                    recordAdapter.checkItemList.add(i)
                }
            }
            // A full rebind makes every row show its new check state.
            recordAdapter.notifyDataSetChanged()
        }
        binding.backBtn.setOnClickListener {
            finish()
        }
    }
    private fun translation(currentText: String,targetLanguageCode: String) {
        TranslationApi.translateText(currentText,targetLanguageCode,
            object : TranslationApi.TranslationCallback {
                override fun onTextTranslated(
                    translationTextBean: TranslationTextBean?
                ) {
                    // If the activity is finishing, the result is dropped and nothing is saved.
                    if (this@FastTranslationActivity.isFinishing) {
                        return
                    }
                    // The toast, the preference write and the adapter update all run on the UI
                    // thread.
                    runOnUiThread {
                        if (translationTextBean == null){
                            // A null bean counts as failure: a toast is shown and no record is
                            // stored.
                            Toast.makeText(this@FastTranslationActivity,"翻译失败",Toast.LENGTH_SHORT).show()
                        }else{
                            // Only the first entry of translationList is used.
                            val translation = translationTextBean.translationList.first()
                            // Record fields joined by "[{&}]": text, translation, source language name, target language name, 0
                            val source = currentText + "[{&}]" + translation.translation + "[{&}]" + AuditFragmentHome.getLanguages().first {
                                TextUtils.equals(
                                    it.first,
                                    translation.detectedSourceLanguage
                                )
                            }.second + "[{&}]" + AuditFragmentHome.getLanguages()
                                .first { TextUtils.equals(it.first, targetLanguageCode) }.second + "[{&}]" + "0"
                            // The stored array is read when the result arrives, so records saved or
                            // deleted while the request was pending are kept as they are now.
                            val recordJson = PreferenceUtils.getString(this@FastTranslationActivity, "json_translation_record", "{jsonArray:[]}")
                            val jsonObject = JSONObject(recordJson)
                            val jsonArray = jsonObject.getJSONArray("jsonArray") ?: JSONArray()
                            // New records are appended, so the newest sits at the highest index.
                            jsonArray.put(source)
                            val jsonObj = JSONObject()
                            jsonObj.put("jsonArray",jsonArray)
                            PreferenceUtils.putString(this@FastTranslationActivity,"json_translation_record",jsonObj.toString())
                            (binding.recyclerView.adapter as TranslationRecordAdapter).updateData(jsonArray)
                        }
                    }
                }

            })

    }

    /**
     * Supplies the view binding to BaseActivity, inflated with this activity's layoutInflater.
     */
    override fun getVB(): LibActTranslationTextLayoutBinding {
        return LibActTranslationTextLayoutBinding.inflate(layoutInflater)
    }


}
