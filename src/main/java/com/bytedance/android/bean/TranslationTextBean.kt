/*
 * Wraps a list of Translation values, each pairing translated text with a detected language code.
 */
package com.bytedance.android.bean

/**
 * The translation service's answer to one text: one entry per translation, each with the source
 * language code the service detected.
 */
class TranslationTextBean(val translationList: List<Translation>) {

    class Translation(val translation: String, val detectedSourceLanguage: String)
}
