/*
 * Immutable value pairing a code and a flag with a nullable region.
 */
package app.checkout

data class CountryInfo(
    val code: String,
    val region: String?,
    val flag: String,
)
