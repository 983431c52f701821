/*
 * When run, reads the callback's field a and, if it is not null, passes the stored failure code to
 * it via b. Because the field is read at run time, a callback cleared before the executor runs
 * this receives nothing.
 */
package app.util;

public final class ErrorCodeRunnable implements Runnable {
    public final u4.h_2.a_2 callback;
    public final int code;

    public ErrorCodeRunnable(final u4.h_2.a_2 callback, final int code) {
        this.callback = callback;
        this.code = code;
    }

    @Override
    public final void run() {
        final t4.g_2.c_2 fontCallback = this.callback.a;
        if (fontCallback != null) {
            fontCallback.b(this.code);
        }
    }
}
