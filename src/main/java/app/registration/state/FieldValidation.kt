package app.registration.state

/**
 * Represents the validation state of a form field.
 */
sealed class FieldValidation {
    /** Indicates the field is valid. */
    object Valid : FieldValidation()

    /** Indicates the field is invalid. */
    object InvalidField : FieldValidation()
}
