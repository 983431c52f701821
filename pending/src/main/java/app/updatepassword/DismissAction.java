/*
 * Click action that marks the dialog closed through dialogState, then sends UiEvent.Submit to the
 * view model's handleIntent, and returns Unit.
 */
package app.updatepassword;

import dialog.DialogState;

import kotlin.Unit;

import app.password2.UiEvent;

import password.update.viewmodel.BaseUpdatePasswordViewModel;

public final class DismissAction implements kotlin.jvm.functions.Function0 {

    public final DialogState dialogState;
    public final BaseUpdatePasswordViewModel navigator;

    public DismissAction(DialogState dialogState, BaseUpdatePasswordViewModel viewModel) {

        this.dialogState = dialogState;

        this.navigator = viewModel;
    }

    @Override
    public final Object invoke() {
        // Because this comes first, the dialog is already marked closed when the view model
        // receives Submit.
        dialogState.setOpen(false);
        UiEvent.Submit submit = UiEvent.Submit.instance;
        navigator.handleIntent(submit);
        Unit u = Unit.INSTANCE;
        return u;
    }
}
