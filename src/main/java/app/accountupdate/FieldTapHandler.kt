/*
 * Makes a no-argument tap callback that reports the bound field's name to the given handler.
 */
package app.accountupdate

import com.alvora.tbapp.features.activation.update.models.fields.UserInfoField

internal class FieldTapHandler(private val onTap: (String) -> Unit, private val field: UserInfoField) :

() -> Unit {

    override fun invoke() = onTap(field.fieldName)

}
