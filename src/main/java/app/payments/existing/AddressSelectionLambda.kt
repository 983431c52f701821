/*
 * Single-argument callback whose two untyped fields are cast according to mode. This lets one
 * class serve both as a search-field edit handler and as a batch address writer run against a
 * SQLite connection.
 */
package app.payments.existing

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.sqlite.SQLiteConnection
import app.db.useraddress.UserAddressDao
import com.alvora.tbapp.features.location.models.user.UserAddress
import payments.existing.viewmodels.ExistingPaymentsViewModelBase

class AddressSelectionLambda(
    val mode: Int,
    val first: Any?,
    val second: Any?,
) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        // Mode 0 handles search text edits. Any other mode writes addresses through the address
        // DAO.
        when (mode) {
            0 -> {
                val viewModel = first as ExistingPaymentsViewModelBase
                @Suppress("UNCHECKED_CAST")
                val searchState = second as MutableState<TextFieldValue>
                val value = arg as TextFieldValue
                // The state is written first, so the text read back on the next line is the new
                // value; the view model receives only that text, not selection or composition.
                searchState.value = value
                viewModel.onSearchTextChanged(searchState.value.text)
                return Unit
            }
            else -> {
                val dataSource = first as UserAddressDao
                @Suppress("UNCHECKED_CAST")
                val addresses = second as Array<UserAddress>
                val connection = arg as SQLiteConnection
                // All addresses go to updateAdapter in one call on the given connection; its
                // result is not passed on, and the lambda returns Unit.
                dataSource.updateAdapter.handleMultiple(connection, addresses)
                return Unit
            }
        }
    }
}
