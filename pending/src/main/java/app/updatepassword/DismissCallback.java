/*
 * Dialog dismiss callback that marks dialogState closed for any DialogResult it receives and
 * returns Unit.
 */
package app.updatepassword;

import dialog.DialogState;

import results.DialogResult;

import kotlin.Unit;

public final class DismissCallback implements kotlin.jvm.functions.Function1 {

    public final DialogState dialogState;

    public DismissCallback(DialogState dialogState) {
        this.dialogState = dialogState;
    }

    @Override
    public final Object invoke(Object o) {

        // An argument that is not a DialogResult fails this cast with ClassCastException before
        // the dialog is touched.
        DialogResult result = (DialogResult) o;
        dialogState.setOpen(false);

        Unit u = Unit.INSTANCE;
        return u;
    }
}
