package app.language

import localization.LocaleManager
import com.alvora.tbapp.R

object LanguageSettings {

    private val languages = hashMapOf(
        "en" to "English",
        "iw" to "עברית",
    )

    val flags = hashMapOf(
        "en" to R.drawable.ic_usa_flag,
        "iw" to R.drawable.ic_hebrew_flag,
    )

    private val languageCodes = hashMapOf(
        "English" to "en",
        "עברית" to "iw",
    )

    /**
     * Any language other than "en" yields "he", even though the maps above key Hebrew as "iw".
     */
    val languageCode: String
        get() = with(LocaleManager) {
            when (language) {
                "en" -> "en"
                else -> "he"
            }
        }
}
