/*
 * Holds the privacy policy and terms URLs, built with the normalized language code.
 */
package activation.update

import localization.LocaleManager

object UserLinks {
    /**
     * Computed once at object initialization, so later language changes don't update it.
     */
    val PRIVACY_POLICY_URL: String =
        "https://www.mealorders.example/next/${LocaleManager.getNormalizedLanguage()}/privacy-policy?hideHeader=true"

    val TERMS_OF_USE_URL: String =
        "https://www.mealorders.example/next/${LocaleManager.getNormalizedLanguage()}/terms-of-use?hideHeader=true"
}
