/*
 * Completes the callbacks waiting on one key. When a result arrives, it removes that key's
 * callback list from FontLoader.pendingCallbacks while holding FontLoader.lock, then passes the
 * result to each callback in list order.
 */
package app.util;

import java.util.ArrayList;

import util.a_2;

import v.y0_2;

public final class PendingCallbackDispatcher implements a_2 {
    public final String key;

    public PendingCallbackDispatcher(final String key) {
        this.key = key;
    }

    @Override
    public final void accept(final Object o) {
        final FontLoader.Result result = (FontLoader.Result) o;
        ArrayList list;
        // Because the entry is removed under the lock, a second result for the same key finds no
        // list and returns, so this path calls each waiting callback at most once. The callbacks
        // themselves run after the lock is released.
        synchronized (FontLoader.lock) {
            final y0_2<String, ArrayList<a_2<FontLoader.Result>>> pending = FontLoader.pendingCallbacks;
            list = pending.get(this.key);
            if (list == null) {
                return;
            }
            pending.remove(this.key);
        }
        for (int i = 0; i < list.size(); ++i) {
            ((a_2) list.get(i)).accept(result);
        }
    }
}
