package app.language2

import app.model.language.LanguageItem

/** Told what the language list does: a row picked, and the language confirmed. */
interface LanguageSelectionListener {
    /** The user confirmed [language] (a locale code such as "en" or "iw"). */
    fun onLanguageChanged(language: String)

    /** The user picked [item] in the list, not yet confirmed. */
    fun onLanguageSelected(item: LanguageItem)
}
