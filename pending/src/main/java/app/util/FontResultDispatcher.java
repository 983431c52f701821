/*
 * Sends a FontLoader.Result to the executor as one of two runnables. A code of 0 means success and
 * carries the typeface; any other code is passed on as a failure.
 */
package app.util;

public final class FontResultDispatcher {
    public final u4.h_2.a_2 callbacks;
    public final ResultExecutor executor;

    public FontResultDispatcher(final u4.h_2.a_2 callbacks, final ResultExecutor executor) {
        this.callbacks = callbacks;
        this.executor = executor;
    }

    public final void dispatch(final FontLoader.Result result) {
        final int code = result.code;
        final ResultExecutor executor = this.executor;
        final u4.h_2.a_2 callbacks = this.callbacks;
        // For example, a Result with code -3 becomes an ErrorCodeRunnable carrying -3.
        if (code == 0) {
            executor.execute(new TypefaceResultRunnable(callbacks, result.typeface));
        }
        else {
            executor.execute(new ErrorCodeRunnable(callbacks, code));
        }
    }
}
