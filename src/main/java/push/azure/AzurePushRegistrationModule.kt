/*
 * Registers this device for push notifications by fetching the Firebase messaging token and
 * sending it to the registration API with a set of tags. A signed-in user gets a tag built from
 * their cross-platform customer id plus a shared tag, while no user means a single unregistered
 * tag. Failures are logged and returned as false rather than thrown.
 */
package push.azure

import com.google.firebase.messaging.FirebaseMessaging
import com.alvora.tbapp.features.account.models.User
import app.lifecycle.CrashReporter
import dispatchers.CoroutineDispatchers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.tasks.await
import notifications.RegistrationRepository
import registration.RegistrationApi
import registration.RegistrationException
import registration.RegistrationResult
import java.net.URLEncoder

/**
 * Azure Notification Hub implementation of RegistrationRepository
 */
class AzurePushRegistrationModule(
    private val registrationApi: RegistrationApi,
    private val messaging: FirebaseMessaging,
    private val coroutineProvider: CoroutineDispatchers,
) : RegistrationRepository {

    override suspend fun register(user: User?): Boolean {
        if (user == null) {
            return unregister()
        }
        // A missing customer id returns false before any token is fetched.
        val userTag = user.crossPlatformCustomerId.let { createUserTag(it ?: return false) }
        return sendRegistration(tags = arrayOf(userTag, "10bis"))
    }

    override suspend fun unregister(): Boolean {
        return sendRegistration(tags = arrayOf("10bis_Unregistered"))
    }

    /**
     * Creates a user tag for Azure Notification Hub
     */
    private suspend fun createUserTag(userId: String): String {
        val encodedId = withContext(Dispatchers.IO) {
            URLEncoder.encode(userId, "UTF-8")
        }
        // URLEncoder turns "a b/c" into "a+b%2Fc", and the replacement gives "a+b@2Fc", so the tag
        // has no percent signs.
        return encodedId.replace("%", "@")
    }

    /**
     * Main registration logic that handles getting Firebase token, saving it and registering with backend
     */
    private suspend fun sendRegistration(tags: Array<String>): Boolean {
        return withContext(coroutineProvider.dispatcher) {
            try {
                // saveToken runs before register, so it has already run even if registration then
                // fails.
                val token = messaging.getToken().await()
                registrationApi.saveToken(token)
                val result: RegistrationResult = registrationApi.register(token, *tags)
                println("Push registration successful for Mealio app with tags: ${tags.joinToString(", ")}")

                // Success means the backend returned a non-empty registration id.
                result.registrationId.isNotEmpty()
            } catch (e: RegistrationException) {
                CrashReporter.logError(
                    "Notification Registration failed for Mealio: ${e.message} ${e.code}",
                    e
                )
                false
            } catch (e: Exception) {
                CrashReporter.logError("Push registration error for Mealio: ${e.message}", e)
                false
            }
        }
    }
}
