package app.network3

/**
 * Reads the signed-in user's token; null while nobody is signed in.
 */
interface TokenProvider {
    val token: String?
}
