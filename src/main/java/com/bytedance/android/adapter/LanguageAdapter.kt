/*
 * Flattens a mixed list into header rows and language rows and binds each to a plain TextView.
 * rows is the single source for count, view type and binding, and updateData replaces it wholesale
 * before notifying.
 */
package com.bytedance.android.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Lists languages for picking. updateData takes keys (String) and lists of (code, name) pairs;
 * each key becomes a header row and each pair a row that calls back with the pair when tapped.
 */
class LanguageAdapter(val context: Context, private val callback: (Pair<String, String>) -> Unit) :
    RecyclerView.Adapter<LanguageAdapter.Holder>() {

    /**
     * getItemViewType and onBindViewHolder tell the flattened rows apart only by whether an
     * element is a Pair.
     */
    private var rows: List<Any> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(data: List<Any>) {
        // Nested lists are spliced in and their nulls dropped, so ["Recent", [("en","英语"), null]]
        // becomes ["Recent", ("en","英语")], with view types 0 and 1.
        rows = data.flatMap { if (it is List<*>) it.filterNotNull() else listOf(it) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = rows.size

    override fun getItemViewType(position: Int): Int = if (rows[position] is Pair<*, *>) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val textView = TextView(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(32, 24, 32, 24)
            // Padding is in pixels, and only header rows (type 0) get the grey background.
            if (viewType == 0) setBackgroundColor(Color.parseColor("#F0F0F0"))
            setTextColor(Color.parseColor(if (viewType == 0) "#888888" else "#222222"))
        }
        return Holder(textView)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: Holder, position: Int) {
        val row = rows[position]
        if (row is Pair<*, *>) {
            holder.textView.text = row.second as String
            holder.textView.setOnClickListener { callback(row as Pair<String, String>) }
        } else {
            holder.textView.text = row as String
            // A recycled holder may still carry a language row's listener, so header rows clear
            // it.
            holder.textView.setOnClickListener(null)
        }
    }

    class Holder(val textView: TextView) : RecyclerView.ViewHolder(textView)
}
