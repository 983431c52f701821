/*
 * Takes a new audio session id and sends it to the d_2 player. The player's y0 runs first, then r0
 * is called with (1, 10, id) and (2, 10, id), and finally an i0_2 carrying the id is passed to m.e
 * with code 21.
 */
package app.misc;

import app.misc.i0_2;

public final class AudioSessionListener implements z6.d_2.a_2 {

    public final androidx.media3.exoplayer.d_2 player;

    public AudioSessionListener(final androidx.media3.exoplayer.d_2 player) {
        this.player = player;
    }

    @Override
    public final void a(Object p, Object p2) {
        // p2 must be an Integer: another type throws ClassCastException, and null throws
        // NullPointerException when it is unboxed on the next line.
        Integer sessionId = (Integer) p2;
        int sessionIdValue = sessionId;
        final androidx.media3.exoplayer.d_2 player = this.player;
        player.y0();
        player.r0(1, 10, sessionId);
        player.r0(2, 10, sessionId);
        player.m.e(21, new i0_2(sessionIdValue));
    }
}
