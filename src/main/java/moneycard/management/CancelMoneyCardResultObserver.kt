/*
 * Drives the cancel-card bottom sheet from UiState updates. Pending shows progress on the cancel
 * button and blocks clicks. Error restores the button and shows a snackbar. The Loading branch
 * restores the button, gives the host activity RESULT_OK with a message extra and finishes it.
 * Other states are ignored.
 */
package moneycard.management

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import app.flowstate.UiState
import com.alvora.network.models.ErrorResponse
import com.alvora.tbapp.R
import com.alvora.tbapp.features.cards.moneycard.management.CancelMoneyCardBottomSheet
import norsara.com.core.views.snackBar
import java.io.IOException

class CancelMoneyCardResultObserver(
  val bottomSheet: CancelMoneyCardBottomSheet
) : Observer<UiState<out Any>> {

  override fun onChanged(state: UiState<out Any>) {
    // getAndSet returns the previous flag and marks the state handled in the same call. A state
    // object delivered a second time therefore returns here, and its side effects run only once.
    state.handled.getAndSet(true).takeIf {
      !it
    } ?: return

    when (state) {
      is UiState.Loading<*> -> {
        bottomSheet.binding.cancelMoneyCard.apply {
          showProgress = false
          isClickable = true
        }
        Intent().apply {
          putExtra("message", bottomSheet.getString(R.string.page_cancel_card_cancelled_successfully) )
        }.run {
          bottomSheet.activity?.setResult(Activity.RESULT_OK, this)
        }
        bottomSheet.activity?.finish()
        bottomSheet.requireActivity().finish()
      }

      is UiState.Error<*> -> {
        bottomSheet.binding.cancelMoneyCard.apply {
          showProgress = false
          isClickable = true
        }
        // An ErrorResponse without a description falls back to the general message, and an
        // IOException maps to the no-connection message.
        val message = when (val error = state.error) {
          is ErrorResponse -> error.description ?: bottomSheet.getString(R.string.error_message_general)
          is IOException -> bottomSheet.getString(R.string.error_no_internet_connection)
          else -> bottomSheet.getString(R.string.error_message_general)
        }
        bottomSheet.requireView().snackBar(message, 0)
      }

      is UiState.Pending<*> -> {
        bottomSheet.binding.cancelMoneyCard.apply {
          showProgress = true
          isClickable = false
        }
      }

      else -> Unit
    }
  }
}
