/*
 * Turns each MoneyCardEffect from the activation view model into a one-off UI action on the
 * fragment. Depending on the effect, it shows a snackbar, navigates to the password update graph
 * or the account update success screen, finishes the host activity with a result, or presses back.
 * It holds only the fragment. The view and activity are read again for each effect, so the
 * snackbar and finish calls are skipped while the fragment has no view or activity.
 */
package com.alvora.tbapp.features.cards.moneycard.add

import android.app.Activity
import android.content.Intent
import moneycard.MoneyCardEffect
import app.activation.ActionActivateMoneyCardFragmentToAccountUpdateSuccessFragment
import app.extensions.navigateFragmentSafely
import app.extensions.navigateWithDirectionsSafely
import com.alvora.tbapp.R
import com.alvora.tbapp.features.activation.success.models.AccountUpdateState
import norsara.com.core.views.snackBar
import kotlinx.coroutines.flow.FlowCollector

internal class ActivateMoneyCardEffectCollector(private val fragment: ActivateMoneyCardFragment) : FlowCollector<MoneyCardEffect> {

    override suspend fun emit(value: MoneyCardEffect) {
        when (value) {
            is MoneyCardEffect.ShowSnackbar -> {
                fragment.view?.snackBar(value.messageRes, 0)
            }
            is MoneyCardEffect.ShowSnackbarWithMessage -> {
                fragment.view?.snackBar(value.message, 0)
            }
            is MoneyCardEffect.NavigateToUpdatePassword -> {
                // Both success branches show the snackbar on the current view first, then leave
                // the screen.
                fragment.view?.snackBar(R.string.page_activate_money_card_activated_successfully, 0)
                fragment.navigateFragmentSafely(to = R.id.update_password_nav_graph)
            }
            is MoneyCardEffect.NavigateToAccountUpdateSuccess -> {
                fragment.view?.snackBar(R.string.page_activate_money_card_activated_successfully, 0)

                navigateWithDirectionsSafely(
                    ActionActivateMoneyCardFragmentToAccountUpdateSuccessFragment(AccountUpdateState.ACTIVATION, value.source),
                    fragment
                )
            }
            is MoneyCardEffect.FinishWithSuccess -> {
                // The success text travels under the "message" extra, the same key
                // AddressCardDeliveryFragment uses for its result.
                val returnIntent = Intent().apply {
                    putExtra(
                        "message",
                        fragment.getString(R.string.page_activate_money_card_activated_successfully)
                    )
                }
                // The result is set before finish, so the caller receives RESULT_OK with the
                // message.
                fragment.activity?.setResult(Activity.RESULT_OK, returnIntent)
                fragment.activity?.finish()
            }
            is MoneyCardEffect.NoOp -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
