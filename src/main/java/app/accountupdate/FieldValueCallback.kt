/*
 * Wraps a field name and its new value in a FieldValueChanged event and hands it to the view
 * model's onAction.
 */
package app.accountupdate

import activation.update.UpdateUserDetailsBaseViewModel
import update.presentation.UpdateUserDetailsEvent

internal class FieldValueCallback(private val store: UpdateUserDetailsBaseViewModel) :
    (String, String) -> Unit {
    override fun invoke(fieldName: String, value: String) =
        store.onAction(UpdateUserDetailsEvent.FieldValueChanged(fieldName, value))
}
