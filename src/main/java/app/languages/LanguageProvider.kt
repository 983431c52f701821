/*
 * Abstraction that returns the available languages as LanguageItem entries.
 */
package app.languages

import app.model.language.LanguageItem

interface LanguageProvider {

    fun getLanguages(): ArrayList<LanguageItem>
}
