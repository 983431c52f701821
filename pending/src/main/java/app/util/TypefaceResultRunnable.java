/*
 * Success counterpart of ErrorCodeRunnable. When run, it reads the callback's field a and, if it
 * is not null, passes the typeface to it via c. A callback cleared before execution receives
 * nothing.
 */
package app.util;

import android.graphics.Typeface;

public final class TypefaceResultRunnable implements Runnable {
    public final u4.h_2.a_2 callback;
    public final Typeface typeface;

    public TypefaceResultRunnable(final u4.h_2.a_2 callback, final Typeface typeface) {
        this.callback = callback;
        this.typeface = typeface;
    }

    @Override
    public final void run() {
        final t4.g_2.c_2 fontCallback = this.callback.a;
        if (fontCallback != null) {
            fontCallback.c(this.typeface);
        }
    }
}
