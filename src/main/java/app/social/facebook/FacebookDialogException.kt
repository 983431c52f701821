/*
 * Carries a dialog failure's error code and failing URL alongside the message; toString joins all
 * three into one braced line and prints null for missing values.
 */
package app.social.facebook

class FacebookDialogException(
    message: String?,
    val errorCode: Int,
    val failingUrl: String?
) : FacebookException(message) {
    override fun toString(): String {
        return "{FacebookDialogException: " +
                "errorCode: " +
                errorCode +
                ", message: " +
                message +
                ", url: " +
                failingUrl +
                "}"
    }

    companion object {
        private const val serialVersionUID = 1L
    }
}
