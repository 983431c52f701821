package app.ui2;

import android.content.DialogInterface;

import app.billing.transactioninfo.RefreshTransactionAction;

/**
 * Dialog button listener that runs the callback for any button, ignoring the dialog and which.
 */
public final class CallbackClickListener implements DialogInterface.OnClickListener {

    public final RefreshTransactionAction callback;

    public CallbackClickListener(RefreshTransactionAction callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface it, int which) {
        this.callback.invoke();
    }
}
