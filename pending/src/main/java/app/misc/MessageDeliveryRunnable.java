/*
 * Delivers a j_2 message on whichever thread runs this task. It calls message.a.l with the
 * message's c and d, and then always calls message.a(true), even if l throws.
 */
package app.misc;

import androidx.media3.exoplayer.e_2;
import androidx.media3.exoplayer.j_2;

import app.misc.m_2;

public final class MessageDeliveryRunnable implements Runnable {

    public final j_2 message;

    /**
     * The e_2 argument is not stored.
     */
    public MessageDeliveryRunnable(e_2 v, j_2 message) {
        this.message = message;
    }

    @Override
    public final void run() {
        final j_2 message = this.message;
        try {
            // Lets the handler's checked exception be caught below.
            if (false) {
                throw (m_2) null;
            }
            // Synchronizes with the message's state before delivering it.
            synchronized (message) {}
            try {
                message.a.l(message.c, message.d);
            } finally {
                message.a(true);
            }
            return;
        } catch (m_2 ex) {
            z6.s_2.d("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", ex);
            throw new RuntimeException(ex);
        }
    }
}
