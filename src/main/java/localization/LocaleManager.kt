/*
 * Keeps the chosen language in a preference and builds contexts and resources localized to it.
 * withLocale also sets the process default locale, so isRtl follows whichever language was applied
 * last.
 */
package localization

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.text.TextUtils
import android.view.View
import androidx.annotation.StringRes
import preferences.PreferenceDelegate
import java.util.Locale

object LocaleManager {

    private val defaultLanguage = Locale("iw", "IL")

    var language: String by PreferenceDelegate("language_key", "iw")

    fun wrapContext(context: Context): Context =
        withLocale(context, language)

    /**
     * Any value other than en maps to he, so iw or an unknown code yields he.
     */
    fun getNormalizedLanguage(): String =
        if (language == "en") "en" else "he"

    fun isHebrew(): Boolean = language == "iw"

    @JvmStatic
    fun isRtl(): Boolean =
        TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL

    @JvmStatic
    fun getLocalizedText(context: Context, @StringRes resId: Int, locale: String): String {
        val localizedResources = createLocalizedResources(context, Locale(locale))
        return localizedResources.getText(resId).toString()
    }

    @JvmStatic
    fun withLocale(context: Context, language: String): Context {
        // Only iw gets the IL region; every other code gets US, so en becomes en-US and fr becomes
        // fr-US.
        val targetLocale = Locale(language, if (language == "iw") "IL" else "US")
        Locale.setDefault(targetLocale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(targetLocale)
        return context.createConfigurationContext(configuration)
    }

    @JvmStatic
    fun createLocalizedResources(context: Context, locale: Locale?): Resources {
        // Works on a copy, so only the locale differs and the context's own configuration stays
        // unchanged.
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration).resources
    }
}
