/*
 * Adapts a Kotlin Function0 to the platform's OnBackInvokedCallback and calls it on each back
 * event. With a null function, the event does nothing here.
 */
package app.back;

import kotlin.jvm.functions.Function0;
import android.window.OnBackInvokedCallback;

public final class BackInvokedForwarder implements OnBackInvokedCallback {
    public final Function0 callback;

    public BackInvokedForwarder(final Function0 callback) {
        this.callback = callback;
    }

    public final void onBackInvoked() {
        final Function0 callback = this.callback;
        if (callback != null) {
            callback.invoke();
        }
    }
}
