/*
 * Adds no state to FacebookException; only the message constructor is exposed.
 */
package app.social.facebook

class FacebookRequestException(message: String?) : FacebookException(message) {

    companion object {
        private const val serialVersionUID = 1L
    }
}
