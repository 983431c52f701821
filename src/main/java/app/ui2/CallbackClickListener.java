/*
 * Invokes the stored callback each time the dialog reports a click, regardless of the dialog or
 * which value it passes.
 */
package app.ui2;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class CallbackClickListener implements DialogInterface.OnClickListener {

    public final Function0 callback;

    public CallbackClickListener(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface it, int which) {
        this.callback.invoke();
    }
}
