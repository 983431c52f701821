package app.registration.state

/**
 * Unmodifiable representation of the current state of the Register screen.
 */
data class RegisterUiState(
    /** Current value of the full name input field. */
    val name: String = "",
    /** Current value of the email input field. */
    val email: String = "",
    /** Current value of the phone number input field. */
    val phone: String = "",

    /** Indicates whether the user accepted the terms and conditions. */
    val termsAccepted: Boolean = false,
    /** Indicates whether the user accepted to receive promotions. */
    val promotionsAccepted: Boolean = false,
    /** Defines whether the email field should be shown. */
    val showEmail: Boolean = false,

    /** Validation state for name field. */
    val nameError: FieldValidation? = null,
    /** Validation state for email field. */
    val emailError: FieldValidation? = null,
    /** Validation state for phone field. */
    val phoneError: FieldValidation? = null,
    /** Whether the Register button should be enabled. */
    val isRegisterButtonEnabled: Boolean = false,
    /** Indicates that an operation is in progress. */
    val isLoading: Boolean = false,
    /** Indicates that a check of the email address is ongoing. */
    val isEmailCheckLoading: Boolean = false,
    /** Indicates whether the registration comes from a social provider. */
    val isSocialRegistration: Boolean = false,
    /** Defines visibility of the existing email alert. */
    val showExistingEmailAlert: Boolean = false,
    /** URL of the profile image, if any. */
    val profileImageUrl: String? = null,

    /** Description string resource. */
    val descriptionTextRes: Int? = null,
    /** Title string resource. */
    val titleRes: Int? = null
)
