package push

/** Keeps the device's current push token. */
interface TokenStore {
    suspend fun saveToken(token: String)
}
