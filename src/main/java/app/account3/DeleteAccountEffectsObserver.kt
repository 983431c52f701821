/*
 * Turns one-shot navigation effects from the delete-account bottom sheet's view model into
 * navigation calls. observeEffects collects the effects only while the sheet's view lifecycle is
 * at least STARTED. repeatOnLifecycle restarts the collection each time the view is started again
 * and suspends the caller until that lifecycle is destroyed, so the function needs its own
 * coroutine.
 */
package app.account3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.extensions.navigateFragmentSafely
import app.navigation.NavigationEvent
import app.verification.nav.VerificationCodeFragmentArgs
import com.alvora.tbapp.R
import com.alvora.tbapp.features.account.delete.DeleteAccountInfoBottomSheet
import com.alvora.tbapp.features.activation.success.models.AccountUpdateState
import com.alvora.tbapp.features.registration.userverification.ScreenState
import io.intercom.android.sdk.Intercom

class DeleteAccountEffectsObserver(
    private val sheet: DeleteAccountInfoBottomSheet
) {
    /**
     * with(sheet) resolves viewLifecycleOwner, viewModel, sharedViewModel and the navigation
     * helpers against the sheet. The sheet's view must therefore exist when this starts.
     */
    suspend fun observeEffects() = with(sheet) {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.effects.collect { event ->
                when (event) {
                    is NavigationEvent.NavigateToVerificationCode -> navigateFragmentSafely(
                        to = R.id.verification_code_graph,
                        args = VerificationCodeFragmentArgs(
                            source = "",
                            username = event.email,
                            codeAuthentication = event.userAuthentication,
                            state = ScreenState.DELETE_ACCOUNT
                        ).toBundle()
                    )

                    // Back events are consumed without any navigation.
                    NavigationEvent.NavigateBack -> Unit
                    // A login event opens the account-update-success screen with the DELETE state.
                    NavigationEvent.NavigateToLogin -> navigateFragmentSafely(
                        ActionDeleteAccountToUpdateSuccess(
                            state = AccountUpdateState.DELETE
                        )
                    )

                    NavigationEvent.NavigateHome -> findNavController().navigateUp()
                    // Finishing resets the shared view model first, then calls Intercom's present.
                    NavigationEvent.NavigateFinish -> {
                        sharedViewModel.reset()
                        Intercom.client().present()
                    }
                }
            }
        }
    }
}
