package app.registration.state

import com.alvora.tbapp.features.account.models.FacebookUser
import com.alvora.tbapp.features.account.models.GoogleUser

/**
 * User interaction events for the Register screen.
 */
sealed class RegisterEvent {
    /**
     * Event triggered when the name text field value changes.
     */
    data class NameChanged(val name: String) : RegisterEvent()

    /**
     * Event triggered when the email text field value changes.
     */
    data class EmailChanged(val email: String) : RegisterEvent()

    /**
     * Event triggered when the phone text field value changes.
     */
    data class PhoneChanged(val phone: String) : RegisterEvent()

    /**
     * Event triggered when the terms acceptance checkbox state changes.
     */
    data class TermsCheckedChanged(val isChecked: Boolean) : RegisterEvent()

    /**
     * Event triggered when the promotions acceptance checkbox state changes.
     */
    data class PromotionsCheckedChanged(val isChecked: Boolean) : RegisterEvent()

    /**
     * Event triggered when the submit button is clicked.
     */
    object SubmitClicked : RegisterEvent()

    /**
     * Event triggered when the registration process is resumed.
     */
    object ResumeRequested : RegisterEvent()

    /**
     * Event triggered when the login button/link is clicked.
     */
    object LoginClicked : RegisterEvent()

    /**
     * Event triggered when the register button is clicked.
     */
    object RegisterClicked : RegisterEvent()

    /**
     * Event triggered when the back button/navigation is requested.
     */
    object BackClicked : RegisterEvent()

    /**
     * Event requesting a check whether the entered email is already registered.
     */
    object EmailCheckRequested : RegisterEvent()

    /**
     * Event signalling that the screen has been loaded.
     */
    object ScreenLoaded : RegisterEvent()

    /**
     * Event that sets the initial state of the screen.
     */
    data class SetInitialState(
        val email: String?,
        val facebookUser: FacebookUser?,
        val googleUser: GoogleUser?,
        val source: String?
    ) : RegisterEvent()
}
