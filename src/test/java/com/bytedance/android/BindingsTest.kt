/*
 * Checks every generated view binding class. Source files under src/main/java ending in
 * Binding.java are turned into class names, and each class is inflated through its static inflate
 * into a FrameLayout. Every public instance field must then be a view found under the binding's
 * root.
 */
package com.bytedance.android

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class BindingsTest {

    @Test
    fun everyBindingInflatesItsLayoutWithEveryBoundView() {
        // The path is relative to the working directory, so the test must run from the module
        // folder.
        val bindings = File("src/main/java").walk().filter { it.name.endsWith("Binding.java") }
            .map { it.relativeTo(File("src/main/java")).path.removeSuffix(".java").replace('/', '.') }.toList()
        // This count catches the search silently finding fewer or more classes.
        assertEquals(13, bindings.size)
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        for (name in bindings) {
            val type = Class.forName(name)
            val parent = FrameLayout(RuntimeEnvironment.getApplication())
            val binding = type.getMethod("inflate", LayoutInflater::class.java, android.view.ViewGroup::class.java,
                Boolean::class.javaPrimitiveType).invoke(null, inflater, parent, true) as ViewBinding
            assertSame(name, parent, binding.root.parent)
            for (field in type.fields.filter { !Modifier.isStatic(it.modifiers) }) {
                val view = field.get(binding) as View
                assertNotNull("$name.${field.name}", binding.root.findViewById<View>(view.id))
            }
        }
    }
}
