package languages

import app.languages.LanguageProvider

/**
 * The languages the app offers, as the language screen's view model holds them; they come from the
 * [LanguageProvider].
 */
class LanguageRepository(private val languageProvider: LanguageProvider) {
    fun getLanguages() = languageProvider.getLanguages()
}
