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

    /** The flag drawn for each language code. */
    val languageFlags get() = flags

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

/** The flag drawn for each language code, as the account header reads it. */
val languageFlags: Map<String, Int> get() = LanguageSettings.flags
