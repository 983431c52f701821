/*
 * Forwards a search query with the bound field's name put first in the callback's arguments.
 */
package app.accountupdate

import com.alvora.tbapp.features.activation.update.models.fields.UserInfoField

internal class FieldQueryHandler(private val onFieldQuery: (String, String) -> Unit, private val field: UserInfoField)

: (String) -> Unit {

    override fun invoke(query: String) = onFieldQuery(field.fieldName, query)

}
