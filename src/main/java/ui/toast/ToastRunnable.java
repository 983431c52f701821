/*
 * Runnable that, using the captured Context, shows a toast whose text is the "message" string from
 * the captured Bundle.
 */
package ui.toast;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

public final class ToastRunnable implements Runnable {
    public final Context context;
    public final Bundle message;

    public ToastRunnable(Context context, Bundle message) {
        this.context = context;
        this.message = message;
    }

    @Override
    public final void run() {
        Bundle bundle = this.message;
        // Bundle.getString returns null when the key is absent.
        String text = bundle.getString("message");
        // 0 is the value of Toast.LENGTH_SHORT.
        int duration = 0;
        Toast toast = Toast.makeText(this.context, text, duration);
        toast.show();
    }
}
