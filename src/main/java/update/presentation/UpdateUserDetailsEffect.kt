/*
 * Lists one-time actions the update-details screen asks the UI to perform: navigation, snackbars
 * and opening web pages.
 */
package update.presentation

sealed class UpdateUserDetailsEffect {
        object NavigateBack : UpdateUserDetailsEffect()
        /**
         * Carries what the verification step needs, with the user details passed as JSON text.
         */
        data class NavigateToVerificationCode(
            val token: String,
            val userPhone: String?,
            val userEmail: String,
            val userDetailsJson: String
        ) : UpdateUserDetailsEffect()

        /**
         * messageRes holds a resource id, whereas ShowSnackbarMessage carries ready text.
         */
        data class ShowSnackbar(val messageRes: Int) : UpdateUserDetailsEffect()
        data class ShowSnackbarMessage(val message: String) : UpdateUserDetailsEffect()
        data class OpenTermsWebView(val url: String) : UpdateUserDetailsEffect()
        data class OpenPrivacyPolicyWebView(val url: String) : UpdateUserDetailsEffect()
    }
