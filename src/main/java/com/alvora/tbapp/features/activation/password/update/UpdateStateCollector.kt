/*
 * Turns each one-shot UiEffect from the password-update view model into an action on the owning
 * fragment: a snackbar, a back press, or navigation to the success screen.
 */
package com.alvora.tbapp.features.activation.password.update

import app.extensions.navigateWithDirectionsSafely
import app.password.ActionUpdatePasswordToAccountUpdateSuccess
import app.password2.UiEffect
import com.alvora.tbapp.features.activation.success.models.AccountUpdateState
import norsara.com.core.views.snackBar
import kotlinx.coroutines.flow.FlowCollector

class UpdateStateCollector(private val fragment: UpdatePasswordFragment) :
    FlowCollector<UiEffect> {

    override suspend fun emit(value: UiEffect) {
        // Snackbars use view?, so they are skipped once the view is gone, while Empty uses
        // requireActivity and throws if the fragment is detached.
        when (value) {
            is UiEffect.ShowError -> fragment.view?.snackBar(value.message)
            is UiEffect.ShowSnackbar -> fragment.view?.snackBar(value.messageRes)
            is UiEffect.Empty -> fragment.requireActivity().onBackPressed()
            is UiEffect.NavigateToSuccess -> navigateWithDirectionsSafely(
                ActionUpdatePasswordToAccountUpdateSuccess(
                    state = AccountUpdateState.ACTIVATION,
                    source = value.source,
                ),
                fragment,
            )
        }
    }
}
