// Stand-in for the backend (see Backend.kt): the form of the details a signed-in user still has to give
// (name, e-mail, mobile phone), in the shape of the app's UpdateUserDetailsForm and its UserInfoField types.
package backend

object AccountForms {
    fun detailsForm(u: Store.User) = mapOf(
        "UserInfoFields" to listOf(
            field("string", "firstName", "First name", u.firstName), field("string", "lastName", "Last name", u.lastName),
            field("email", "email", "E-mail", u.email), field("CellNumber", "CellNumber", "Mobile phone", u.cellphone),
        ),
        "CodeAuthenticationFeatureEnabled" to true,
    )

    private fun field(type: String, name: String, text: String, value: String) = mapOf(
        "FieldType" to type, "FieldName" to name, "FieldText" to text, "Required" to true,
        "ValidationErrorMsg" to "$text is missing or invalid", "FieldTextValue" to value,
    )
}
