/*
 * Shows a list of items as RecyclerView rows, each row a view binding of the class given at
 * construction. The binding's static inflate method is looked up once and called for every new
 * row, and the bind lambda fills a recycled row from the item at its position. submitList swaps in
 * a new list and redraws every row.
 */
package com.bytedance.android.libui.utils

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KClass

/**
 * A list whose rows are bindings of one class, inflated through that class's static
 * inflate(LayoutInflater, ViewGroup, boolean); bind fills a row from its item.
 */
class GenericAdapter<VB : ViewBinding, T>(
    private val bind: (VB, T) -> Unit,
    private val bindingClass: KClass<VB>
) : RecyclerView.Adapter<GenericAdapter.Holder<VB>>() {

    class Holder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    private var items: List<T> = emptyList()

    /**
     * getMethod throws at construction if the class has no public inflate with exactly these three
     * parameter types.
     */
    private val inflate = bindingClass.java.getMethod(
        "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
    )

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<T>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder<VB> {
        return Holder(inflate.invoke(null, LayoutInflater.from(parent.context), parent, false) as VB)
    }

    override fun onBindViewHolder(holder: Holder<VB>, position: Int) {
        bind(holder.binding, items[position])
    }
}
