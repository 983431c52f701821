/*
 * Pairs a language key with its display name, and equality compares both.
 */
package app.model.language

data class LanguageItem(

    val languageKey: String,

    val languageName: String,
)
