/*
 * Implements the login analytics contract by building analytics events and passing them to the
 * static AnalyticsDispatcher. The suspending call reads the current user from the repository and
 * sends a login event to the Branch tracker. The other calls send Firebase events and never touch
 * the repository. Each Firebase event encodes the checkout-registration flag as 1 or 0. All of
 * them except the form-view event also carry an auth method string, either passed in by the caller
 * or derived from the type of the login body.
 */
package app.login.analytics

import analytics2.AnalyticsEvent
import analytics2.TrackerType
import app.tracking.AnalyticsDispatcher
import com.alvora.tbapp.analytics.trackers.trackers.branch.model.BranchAppParams
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseAppParams
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseEventName
import com.alvora.tbapp.features.account.modules.LoginType
import com.alvora.tbapp.features.registration.login.models.CodeLoginBody
import com.alvora.tbapp.features.registration.login.models.EmailPasswordLoginBody
import com.alvora.tbapp.features.registration.login.models.FacebookCodeLinkAccountLoginBody
import com.alvora.tbapp.features.registration.login.models.FacebookLoginBody
import com.alvora.tbapp.features.registration.login.models.FacebookPasswordLinkAccountLoginBody
import com.alvora.tbapp.features.registration.login.models.GoogleCodeLinkAccountLoginBody
import com.alvora.tbapp.features.registration.login.models.GoogleLoginBody
import com.alvora.tbapp.features.registration.login.models.GooglePasswordLinkAccountLoginBody
import com.alvora.tbapp.features.registration.login.models.LoginBody
import com.alvora.tbapp.features.registration.login.models.UserIdLoginBody
import params.SearchParamMap
import user.UserRepository2

class LoginAnalyticsDispatcher(private val userRepository: UserRepository2) : LoginAnalytics {

    override suspend fun sendBranchLoginEvent() {
        // If the repository returns no user, nothing is dispatched. Company users are tagged B2B
        // and all other users B2C, under the user-type parameter.
        userRepository.getUser()?.let { user ->
            AnalyticsDispatcher.dispatch(
                AnalyticsEvent(
                    "LOGIN",
                    SearchParamMap.of(
                        BranchAppParams.USER_TYPE.param,
                        (if (user.isCompanyUser) LoginType.B2B else LoginType.B2C).type
                    ),
                    TrackerType.BRANCH_TRACKER_TYPE
                )
            )
        }
    }

    override fun trackLoginFormView(registrationOnCheckout: Boolean) {
        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(
                FirebaseEventName.LOGIN_FORM_VIEW.eventName,
                mapOf(
                    FirebaseAppParams.REGISTRATION_ON_CHECKOUT.param to if (registrationOnCheckout) 1 else 0
                ),
                TrackerType.FIREBASE_TRACKER_TYPE
            )
        )
    }

    override fun trackHasLoggedIn(body: LoginBody, registrationOnCheckout: Boolean) {
        // Maps the concrete login body type to an auth method. Email, user-id and code logins
        // count as email, the three Facebook variants as Facebook, and the three Google variants
        // as Google. This when expression has no else branch, so it compiles only while these
        // cases cover every LoginBody subtype; any new subtype must be added here.
        val authMethod = when (body) {
            is EmailPasswordLoginBody,
            is UserIdLoginBody, is CodeLoginBody ->
                FirebaseAppParams.EMAIL.param

            is FacebookLoginBody,
            is FacebookCodeLinkAccountLoginBody,
            is FacebookPasswordLinkAccountLoginBody ->
                FirebaseAppParams.FACEBOOK.param

            is GoogleCodeLinkAccountLoginBody,
            is GoogleLoginBody,
            is GooglePasswordLinkAccountLoginBody ->
                FirebaseAppParams.GOOGLE.param
        }

        // For example, a GoogleLoginBody during checkout registration produces the Google auth
        // method and a flag of 1.
        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(
                FirebaseEventName.HAS_LOGGED_IN.eventName,
                mapOf(
                    FirebaseAppParams.AUTH_METHOD.param to authMethod,
                    FirebaseAppParams.REGISTRATION_ON_CHECKOUT.param to if (registrationOnCheckout) 1 else 0
                ),
                TrackerType.FIREBASE_TRACKER_TYPE
            )
        )
    }

    /**
     * The auth method is passed through exactly as the caller gives it, without the body-type
     * mapping used for the logged-in event.
     */
    override fun trackLoginOtpSubmit(authMethod: String, registrationOnCheckout: Boolean) {
        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(
                FirebaseEventName.LOGIN_OTP_SUBMIT.eventName,
                mapOf(
                    FirebaseAppParams.AUTH_METHOD.param to authMethod,
                    FirebaseAppParams.REGISTRATION_ON_CHECKOUT.param to if (registrationOnCheckout) 1 else 0
                ),
                TrackerType.FIREBASE_TRACKER_TYPE
            )
        )
    }

    /**
     * Has the same parameters and encoding as the OTP submit event and differs only in the event
     * name.
     */
    override fun trackLoginFormClick(authMethod: String, registrationOnCheckout: Boolean) {
        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(
                FirebaseEventName.LOGIN_FORM_CLICK.eventName,
                mapOf(
                    FirebaseAppParams.AUTH_METHOD.param to authMethod,
                    FirebaseAppParams.REGISTRATION_ON_CHECKOUT.param to if (registrationOnCheckout) 1 else 0
                ),
                TrackerType.FIREBASE_TRACKER_TYPE
            )
        )
    }
}
