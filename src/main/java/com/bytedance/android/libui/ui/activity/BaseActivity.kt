/*
 * Gives subclasses a typed, non-null binding that exists before init() runs.
 */
package com.bytedance.android.libui.ui.activity

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding

/**
 * An activity shown through its view binding: getVB() makes the binding, whose root becomes the
 * content, and init() sets the screen up once it is there.
 */
abstract class BaseActivity<VB : ViewBinding> : FragmentActivity() {

    lateinit var binding: VB

    abstract fun getVB(): VB

    abstract fun init()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is assigned before setContentView and init(), so init() may use it, while
        // reading it before onCreate throws.
        binding = getVB()
        setContentView(binding.root)
        init()
    }
}
