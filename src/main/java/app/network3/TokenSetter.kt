package app.network3

/**
 * Stores the signed-in user's token; null removes it.
 */
interface TokenSetter {
    fun setToken(token: String?)
}
