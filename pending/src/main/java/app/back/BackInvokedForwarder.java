package app.back;

import android.window.OnBackInvokedCallback;

import ve0.a_2;

public final class BackInvokedForwarder implements OnBackInvokedCallback {
    public final a_2 callback;

    public BackInvokedForwarder(final a_2 callback) {
        this.callback = callback;
    }

    public final void onBackInvoked() {
        final a_2 callback = this.callback;
        // With a null callback the back event is dropped instead of throwing.
        if (callback != null) {
            callback.invoke();
        }
    }
}
