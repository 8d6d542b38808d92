/*
 * Shows saved translation records as a list, where each row has a copy button and a collect
 * toggle. Each record is one string whose fields are joined by the literal separator "[{&}]":
 * source text, translated text, source language, target language and a collect flag of "0" or "1".
 * The holder splits this string to fill the row. On a collect tap it flips the flag, writes the
 * string back into the shared JSONArray and saves the whole array to preferences as JSON.
 */
package com.bytedance.android.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.R
import com.bytedance.android.databinding.LibItemCollectTextLayoutBinding
import com.bytedance.android.libui.utils.ClipboardUtils
import com.bytedance.android.libui.utils.PreferenceUtils
import org.json.JSONArray
import org.json.JSONObject

class CollectRecordAdapter(val context: Context) : RecyclerView.Adapter<CollectRecordAdapter.Holder>() {

    /**
     * Holds the array reference given to updateData, not a copy, so collect toggles also change
     * the caller's array.
     */
    private var mList: JSONArray = JSONArray()

    override fun getItemCount(): Int {
        return mList.length()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(list: JSONArray) {
        mList = list
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Each element is expected to be a String, because the cast fails on any other JSON value.
        holder.bindView(mList[position] as String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding =
            LibItemCollectTextLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        return Holder(binding)
    }

    @SuppressLint("ClickableViewAccessibility")
    inner class Holder(private val binding: LibItemCollectTextLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // Copies the translated text shown in the row, not the source text.
            binding.copyBtn.setOnClickListener {
                ClipboardUtils.with(context).copy(binding.targetTextTv.text.toString())
                Toast.makeText(context, "已复制", Toast.LENGTH_SHORT).show()
            }

            binding.collectBtn.setOnClickListener {
                // adapterPosition is read at tap time, so the record edited is the one now bound
                // to this holder.
                val pos = adapterPosition
                var newStr = ""
                // The split is literal, not a regex, so "hi[{&}]你好[{&}]en[{&}]zh[{&}]0" gives five
                // fields, and index 4 is the collect flag.
                val split = mList[pos].toString().split("[{&}]") as ArrayList
                if (split[4] == "0") {
                    binding.collectBtn.setImageResource(R.mipmap.lib_collected_icon)
                    split[4] = "1"
                    newStr = split.joinToString("[{&}]")
                } else {
                    binding.collectBtn.setImageResource(R.mipmap.lib_collect_icon)
                    split[4] = "0"
                    newStr = split.joinToString("[{&}]")
                }
                // Replaces the record in place, then stores the full list as {"jsonArray": [...]}
                // under "json_translation_record", so the stored value is whatever this adapter
                // currently holds.
                mList.put(pos, newStr)
                PreferenceUtils.putString(context, "json_translation_record", JSONObject().apply {
                    put("jsonArray", mList)
                }.toString())
            }
        }

        @SuppressLint("SetTextI18n")
        fun bindView(str: String) {
            // Needs at least five fields, because indexes 0 to 3 fill the text views and index 4
            // chooses the icon.
            val split = str.split("[{&}]")
            binding.currentTextTv.text = split[0]
            binding.targetTextTv.text = split[1]
            binding.currentLanguageTv.text = split[2]
            binding.targetLanguageTv.text = split[3]
            if (split[4] == "0") {
                binding.collectBtn.setImageResource(R.mipmap.lib_collect_icon)
            } else {
                binding.collectBtn.setImageResource(R.mipmap.lib_collected_icon)
            }
        }
    }
}
