/*
 * Contract for reporting login analytics events. Every call except the suspending one takes a flag
 * for whether the login happens during checkout registration.
 */
package app.login.analytics

import com.alvora.tbapp.features.registration.login.models.LoginBody

interface LoginAnalytics {
    suspend fun sendBranchLoginEvent()

    fun trackLoginFormView(registrationOnCheckout: Boolean)

    fun trackHasLoggedIn(body: LoginBody, registrationOnCheckout: Boolean)

    fun trackLoginOtpSubmit(authMethod: String, registrationOnCheckout: Boolean)

    fun trackLoginFormClick(authMethod: String, registrationOnCheckout: Boolean)
}
