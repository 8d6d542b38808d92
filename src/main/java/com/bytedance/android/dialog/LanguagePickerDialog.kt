/*
 * Shows a bottom-anchored dialog listing the languages from AuditFragmentHome.getLanguages() and
 * reports the chosen display name. onCreate flattens the list into one mixed list for
 * LanguageAdapter. That list has an optional first entry holding the favoured languages, followed
 * by alternating pinyin-letter keys and their language groups. A tap invokes callback with that
 * pair's second value and then closes the dialog.
 */
package com.bytedance.android.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import com.bytedance.android.R
import com.bytedance.android.adapter.LanguageAdapter
import com.bytedance.android.databinding.LibDiaologLanguageLayoutBinding
import com.bytedance.android.fragment.AuditFragmentHome
import android.view.View
import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat

class LanguagePickerDialog(
    context: Context,
    private val callback: (String) -> Unit,
) : Dialog(context) {

    private lateinit var binding: LibDiaologLanguageLayoutBinding


    private fun onBackClicked(v: View?) {
        dismiss()
    }

    private fun setupWindow() {
        window!!.apply {
            attributes.gravity = Gravity.BOTTOM
            setWindowAnimations(R.style.dialog_bottom_anim)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            // Reassigning attributes pushes the edited layout params to the window, because
            // changing fields on the object alone does not apply them.
            attributes = attributes
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LibDiaologLanguageLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        setCanceledOnTouchOutside(true)
        setupWindow()

        // 获取从 AuditFragmentHome 静态方法返回的列表
        val languageList = AuditFragmentHome.getLanguages()
        // 填充 sectionedData 列表，按照字母分组
        val sectionedData = mutableListOf<Any>()


        // Keys are the first letter of each display name's pinyin. groupBy keeps them
        // in order of first appearance in languageList, not alphabetically.
        val groupedList = languageList.groupBy { pair ->
            PinyinHelper.toHanYuPinyinString(pair.second, HanyuPinyinOutputFormat().apply { restoreDefault() }, "", false).substring(0,1)
        }
        // Matching is by exact equality with each pair's second value, so any difference in
        // spelling leaves that language out of the top block.
        val goodLangList = listOf("中文(简体)","英语", "韩语", "日语")
        // The filter keeps languageList order, not goodLangList order, and when nothing matches no
        // leading block is added.
        languageList.filter { it.second in goodLangList }.apply {
            if (this.isNotEmpty()) {
                sectionedData.add(this)
            }
        }
        // Each group is preceded by its key, so for keys "y" and "r" the list is [top?, "y",
        // groupY, "r", groupR].
        groupedList.forEach { (key, group) ->
            sectionedData.add(key)
            sectionedData.add(group)
        }


        // 设置点击事件
        binding.backImg.setOnClickListener {
            onBackClicked(it)
        }

        // 设置 RecyclerView 的适配器
        binding.recyclerView.apply {
             // The callback runs before dismiss, so the caller gets the name while the dialog is
             // still showing.
             adapter = LanguageAdapter(this@LanguagePickerDialog.context) {
                callback.invoke(it.second)
                 dismiss()
            }
        }

        // 将填充好的列表传递给适配器
        (binding.recyclerView.adapter as LanguageAdapter).updateData(sectionedData)
    }
}
