/*
 * Forwards each edited value to a two-argument callback, with the bound field's name passed first.
 */
package app.accountupdate

import com.alvora.tbapp.features.activation.update.models.fields.UserInfoField

internal class FieldValueHandler(private val onValueChange: (String, String) -> Unit, private val field: UserInfoField)

: (String) -> Unit {

    override fun invoke(value: String) = onValueChange(field.fieldName, value)

}
