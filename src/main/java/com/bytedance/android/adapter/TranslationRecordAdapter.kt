/*
 * Lists translation records in the same "[{&}]"-separated string format, with the collect flag in
 * field 4, and adds a delete mode for picking rows. In normal mode a row shows the copy and
 * collect buttons, and a collect tap rewrites and saves the record as JSON in preferences. In
 * delete mode those buttons are hidden and a radio button is shown. Checking it adds the row's
 * position to checkItemList and calls callback, so the owner can react to the current selection.
 */
package com.bytedance.android.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.R
import com.bytedance.android.databinding.LibItemTranslationTextLayoutBinding
import com.bytedance.android.libui.utils.ClipboardUtils
import com.bytedance.android.libui.utils.PreferenceUtils
import org.json.JSONArray
import org.json.JSONObject

class TranslationRecordAdapter(val context: Context) :
    RecyclerView.Adapter<TranslationRecordAdapter.Holder>() {

    private var mList: JSONArray = JSONArray()
    /**
     * Rebinds all rows only when the mode really changes, so bindView can switch which buttons are
     * visible.
     */
    var deleteMode: Boolean = false
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            if (value != field) {
                notifyDataSetChanged()
            }
            field = value
        }
    /**
     * Holds adapter positions of checked rows in the order they were checked, with no duplicates.
     */
    val checkItemList = LinkedHashSet<Int>()
    /**
     * Runs after every check or uncheck, so the owner can read checkItemList again.
     */
    var callback = {}

    override fun getItemCount(): Int {
        return mList.length()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(list: JSONArray) {
        mList = list
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bindView(mList[position] as String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding =
            LibItemTranslationTextLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        return Holder(binding)
    }

    @SuppressLint("ClickableViewAccessibility")
    inner class Holder(private val binding: LibItemTranslationTextLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.copyBtn.setOnClickListener {
                ClipboardUtils.with(context).copy(binding.targetTextTv.text.toString())
                Toast.makeText(context, "已复制", Toast.LENGTH_SHORT).show()
            }

            binding.collectBtn.setOnClickListener {
                val pos = adapterPosition
                var newStr = ""
                // Same toggle as the collect list: field 4 flips between "0" and "1" and picks the
                // matching icon.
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
                // Saves the whole array, including this change, under "json_translation_record".
                mList.put(pos, newStr)
                PreferenceUtils.putString(context, "json_translation_record", JSONObject().apply {
                    put("jsonArray", mList)
                }.toString())
            }
            binding.radioBtn.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    // Stores the position, not the record, so the set refers to indexes of mList.
                    checkItemList.add(adapterPosition)
                } else {
                    checkItemList.remove(adapterPosition)
                }
                callback()
            }
            // Returning false lets the radio button's own touch handling still run and toggle its
            // state.
            binding.radioBtn.setOnTouchListener { _, _ ->
                // Leaves the touch event unconsumed
                return@setOnTouchListener false
            }
            // In delete mode a tap anywhere on the row flips the radio button, which fires the
            // checked listener above.
            binding.root.setOnClickListener {
                if (deleteMode) {
                    binding.radioBtn.isChecked = !binding.radioBtn.isChecked
                }
            }
        }

        @SuppressLint("SetTextI18n")
        fun bindView(str: String) {
            binding.collectBtn.visibility = if (deleteMode) View.GONE else View.VISIBLE
            binding.copyBtn.visibility = if (deleteMode) View.GONE else View.VISIBLE
            binding.radioBtn.visibility = if (deleteMode) View.VISIBLE else View.GONE
            // Setting isChecked here can fire the listener from init when the state changes, which
            // keeps checkItemList in line and calls callback.
            binding.radioBtn.isChecked = checkItemList.contains(adapterPosition)
            val split = str.split("[{&}]")
            binding.currentTextTv.text = split[0]
            binding.targetTextTv.text = split[1]
            // Only fields 0, 1 and 4 are shown here, and the language fields are not used.
            if (split[4] == "0") {
                binding.collectBtn.setImageResource(R.mipmap.lib_collect_icon)
            } else {
                binding.collectBtn.setImageResource(R.mipmap.lib_collected_icon)
            }
        }
    }
}
