/*
 * Holds one immutable pair of strings and exposes them only through source() and translation().
 */
package com.bytedance.android.bean

/**
 * One live update of a speech session: the text recognised so far and its translation.
 */
class TranslationResult(private val sourceText: String, private val translationText: String) {

    fun source(): String = sourceText

    fun translation(): String = translationText
}
