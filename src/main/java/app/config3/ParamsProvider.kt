package app.config3

import localization.LocaleManager
import kotlin.collections.mapOf

object ParamsProvider {

    /**
     * Default request parameters; the UI culture follows the app language ("en" or "he").
     */
    @JvmStatic
    fun defaultParams(): Map<String, String> = mapOf(
        "websiteid" to "samplesite",
        "domainID" to "samplesite",
        "uiCulture" to if (LocaleManager.language == "en") "en" else "he",
        "culture" to "he-IL"
    )
}
