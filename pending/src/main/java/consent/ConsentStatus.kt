/*
 * Pairs a consent source with ads and analytics storage consent flags.
 */
package consent

data class ConsentStatus(
    val source: ConsentSource,
    val adsStorage: Boolean,
    val analyticsStorage: Boolean
)
