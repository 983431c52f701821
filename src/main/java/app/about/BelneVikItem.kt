/*
 * Holds a string resource id together with a URL string.
 */
package app.about

data class BelneVikItem(
    val itemStringResId: Int,
    val url: String
)
