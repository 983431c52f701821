/*
 * Turns each card request UiState into screen effects: the loading flag, a success callback, or an
 * error snackbar.
 */
package app.cards.delivery

import android.content.Context
import androidx.compose.runtime.MutableState
import moneycard2.MoneyCardIndexCallback
import com.alvora.network.models.ErrorResponse
import com.alvora.tbapp.R
import com.alvora.tbapp.features.cards.moneycard.management.RequestCardState
import moneycard.management.AddressCardDeliveryFragmentArgs
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarDuration
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector
import app.flowstate.UiState

class RequestStateFlowCollector(
    private val callback: MoneyCardIndexCallback,
    private val args: AddressCardDeliveryFragmentArgs,
    private val snackbarHostState: SnackbarHostState,
    private val context: Context,
    private val isLoading: MutableState<Boolean>
) : FlowCollector<UiState<Unit>> {

    override suspend fun emit(value: UiState<Unit>) {
        // Pending only raises the loading flag. Any UiState other than the three handled kinds is
        // ignored.
        when (value) {
            is UiState.Pending -> isLoading.value = true
            is UiState.Loading -> {
                // A Loading value is handled as the finished request: the flag drops, and the
                // callback gets a string resource id, not text.
                isLoading.value = false
                // The when has no else, so it must cover every RequestCardState value. STOLEN and
                // DEFECTED each map to their own success message.
                val messageRes = when (args.cardState) {
                    RequestCardState.STOLEN -> R.string.page_address_card_delivery_request_stolen_card_success
                    RequestCardState.DEFECTED -> R.string.page_address_card_delivery_request_defected_card_success
                }
                callback.onIndexSelected(messageRes)
            }
            is UiState.Error -> {
                isLoading.value = false
                val error = value.error
                val description: String
                // An ErrorResponse with an empty description gets the general message, and so does
                // any error that is neither an ErrorResponse nor an IOException. An IOException
                // gets the no-connection message.
                if (error is ErrorResponse) {
                    val responseDescription = error.description
                    description = if (responseDescription.isEmpty()) {
                        context.getString(R.string.error_message_general)
                    } else {
                        responseDescription
                    }
                } else if (error is IOException) {
                    description = context.getString(R.string.error_no_internet_connection)
                } else {
                    description = context.getString(R.string.error_message_general)
                }
                // showSnackbar suspends until the snackbar is dismissed, so the next emission
                // waits until then. It is shown with no action label.
                snackbarHostState.showSnackbar(description, null, duration = SnackbarDuration.Short)
            }
            else -> {}
        }
    }
}
