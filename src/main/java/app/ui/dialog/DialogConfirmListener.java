/*
 * Adapts a Kotlin no-argument function to an Android dialog button listener, ignoring which dialog
 * and button fired.
 */
package app.ui.dialog;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class DialogConfirmListener implements DialogInterface.OnClickListener {

    public final Function0 action;

    public DialogConfirmListener(Function0 action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        action.invoke();
    }
}
