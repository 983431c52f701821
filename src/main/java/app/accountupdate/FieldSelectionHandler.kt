/*
 * Turns a boolean into the bound field's name when true or null when false, then passes it on.
 */
package app.accountupdate

import com.alvora.tbapp.features.activation.update.models.fields.UserInfoField

internal class FieldSelectionHandler(private val onSelected: (String?) -> Unit, private val field: UserInfoField)

: (Boolean) -> Unit {

    override fun invoke(selected: Boolean) = onSelected(if(selected) field.fieldName else null)

}
