/*
 * Releases several resource types through closeQuietly. On d(true) it sets je.a_2.b and then calls
 * je.a_2.a.b().
 */
package sdk.init;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public final class ResourceCloser implements ne.l_2.a_2 {
    /**
     * A null argument fails every instanceof test and ends in IllegalArgumentException.
     */
    public static void closeQuietly(AutoCloseable autoCloseable) throws Exception {
        // Any non-null argument is an AutoCloseable and is closed here. Exceptions from close
        // propagate.
        if (autoCloseable instanceof AutoCloseable) {
            ((AutoCloseable) autoCloseable).close();
            return;
        }
        if (autoCloseable instanceof ExecutorService) {
            ExecutorService executorService = (ExecutorService) autoCloseable;
            // The shared common pool is left running.
            if (executorService != ForkJoinPool.commonPool()) {
                boolean terminated = executorService.isTerminated();
                if (!terminated) {
                    executorService.shutdown();
                    boolean interrupted = false;
                    while (!terminated) {
                        try {
                            // This waits in one-day steps until the executor reports termination.
                            terminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                        } catch (InterruptedException unused) {
                            // Only the first interrupt triggers shutdownNow. Later interrupts just
                            // continue the wait.
                            if (!interrupted) {
                                executorService.shutdownNow();
                                interrupted = true;
                            }
                        }
                    }
                    if (interrupted) {
                        // Re-sets the thread's interrupt status after waiting, so callers can
                        // still see the interrupt.
                        Thread.currentThread().interrupt();
                    }
                }
            }
            return;
        }
        if (autoCloseable instanceof TypedArray) {
            ((TypedArray) autoCloseable).recycle();
            return;
        }
        if (autoCloseable instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever) autoCloseable).release();
        } else {
            if (autoCloseable instanceof MediaDrm) {
                ((MediaDrm) autoCloseable).release();
                return;
            }
            throw new IllegalArgumentException();
        }
    }

    @Override // ne.l_2.a_2
    public final void d(boolean enabled) {
        if (enabled) {
            je.a_2 instance = je.a_2.a;
            if (se.a_2.b(je.a_2.class)) {
                return;
            }
            try {
                // The flag is set before b() runs, so it stays true even if b() throws.
                je.a_2.b = true;
                je.a_2.a.b();
            } catch (Throwable th) {
                se.a_2.a(je.a_2.class, th);
            }
        }
    }
}
