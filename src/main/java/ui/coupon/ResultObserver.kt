/*
 * One callback that does two jobs, chosen by kind. Kind 0 handles a one-shot result message for
 * AddCouponFragment. Any other kind forwards a text change to InputState.submit.
 */
package ui.coupon

import app.flowstate.Event
import input.InputState
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController
import textinput.TextChange

class ResultObserver(
    val target: Any,
    val kind: Int,
) : Function1<Any, Any> {
    override fun invoke(event: Any): Any {
        when (kind) {
            0 -> {
                val fragment = target as AddCouponFragment
                ((event as Event<*>).getContentOnce() as String?)?.let { userMsg ->
                    if (userMsg == "successResult") {
                        fragment.keyboardHelper.hideKeyboard(fragment.binding.root)
                        fragment.binding.addCouponPageAddCouponButton.isEnabled = true
                        fragment.viewModel.setCouponButtonEnabled(true)
                        findNavController(fragment).navigateUp()
                    } else {
                        fragment.binding.addCouponPageCouponInputLayout.error = userMsg
                        fragment.binding.addCouponPageAddCouponButton.isEnabled = true
                        fragment.viewModel.setCouponButtonEnabled(true)
                    }
                }
                return Unit
            }
            else -> {
                val inputState = target as InputState
                val it = event as TextChange
                // Both flags are set to true before submit runs, so the field already reads as
                // submitting while it works.
                inputState.fieldState.submitting.value = true
                inputState.fieldState.hasInput.value = true
                InputState.submit(
                    inputState.fieldState,
                    it.text as String,
                    inputState.onSuccess,
                    inputState.onFailure
                )
                // This branch returns true while kind 0 returns Unit, so callers get different
                // result types per kind.
                return true
            }
        }

    }
}
