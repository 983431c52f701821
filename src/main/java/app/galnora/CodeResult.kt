package app.galnora

/**
 * A payment code for the selected money card and the time it expires, in seconds.
 */
data class CodeResult(
    val code: String,
    val seconds: Int
)
