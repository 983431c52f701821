// Stand-in for the Intercom chat SDK's client (io.intercom.android.sdk), which no registry here serves
// (only an empty wrapper is). The chat service itself is not rebuilt: this client keeps, in memory, what
// the app tells it (the user, the user hash, attributes, events, the in-app message visibility) and
// refuses identified logins before initialize() or without a user id, as the real service does.
package io.intercom.android.sdk

import android.app.Application
import io.intercom.android.sdk.identity.Registration

class Intercom private constructor() {

    enum class Visibility { VISIBLE, GONE }

    var application: Application? = null
        private set
    var userHash: String? = null
        private set
    var registration: Registration? = null
        private set
    var loggedIn = false
        private set
    var inAppMessageVisibility = Visibility.VISIBLE
        private set
    val userAttributes = mutableListOf<UserAttributes>()
    val events = mutableListOf<Pair<String, Map<String, *>?>>()
    val presented = mutableListOf<IntercomContent?>()

    fun setUserHash(hash: String) {
        userHash = hash
    }

    fun loginIdentifiedUser(registration: Registration, callback: IntercomStatusCallback) {
        when {
            application == null -> callback.onFailure(IntercomError(1001, "Intercom is not initialized"))
            registration.userId.isNullOrEmpty() ->
                callback.onFailure(IntercomError(2001, "A registration needs a user id"))
            loggedIn && this.registration?.userId == registration.userId ->
                callback.onFailure(IntercomError(3002, "The user is already logged in"))
            else -> {
                this.registration = registration
                loggedIn = true
                callback.onSuccess()
            }
        }
    }

    fun loginUnidentifiedUser(callback: IntercomStatusCallback) {
        if (application == null) {
            callback.onFailure(IntercomError(1001, "Intercom is not initialized"))
            return
        }
        registration = null
        loggedIn = true
        callback.onSuccess()
    }

    fun updateUser(attributes: UserAttributes) {
        userAttributes += attributes
    }

    fun logEvent(name: String, metaData: Map<String, *>? = null) {
        events += name to metaData
    }

    fun logout() {
        registration = null
        userHash = null
        loggedIn = false
        userAttributes.clear()
    }

    fun present() {
        presented += null
    }

    fun presentContent(content: IntercomContent) {
        presented += content
    }

    fun setInAppMessageVisibility(visibility: Visibility) {
        inAppMessageVisibility = visibility
    }

    companion object {
        @JvmField
        val VISIBLE = Visibility.VISIBLE

        @JvmField
        val GONE = Visibility.GONE

        private val instance = Intercom()

        fun initialize(application: Application, apiKey: String, appId: String) {
            instance.application = application
        }

        fun client(): Intercom = instance
    }
}
