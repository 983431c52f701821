package registration

/** The push hub's device registration: keeps the device's token and registers it under tags. */
interface RegistrationApi {
    suspend fun saveToken(token: String)

    suspend fun register(token: String, vararg tags: String): RegistrationResult
}
