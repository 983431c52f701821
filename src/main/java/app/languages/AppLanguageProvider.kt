/*
 * Builds language items by pairing each code in the language_keys array with the name at the same
 * index in language_names.
 */
package app.languages

import android.app.Application
import app.model.language.LanguageItem
import com.alvora.tbapp.R

internal class AppLanguageProvider constructor(private val application: Application) : LanguageProvider {

    override fun getLanguages(): ArrayList<LanguageItem> {
        val codes = application.resources.getStringArray(R.array.language_keys)
        val names = application.resources.getStringArray(R.array.language_names)
        val result = ArrayList<LanguageItem>(codes.size)
        // The names array needs at least as many entries as the codes array, or the indexing
        // throws.
        codes.forEachIndexed { position, code ->
            result.add(LanguageItem(code, names[position]))
        }
        return result
    }
}
