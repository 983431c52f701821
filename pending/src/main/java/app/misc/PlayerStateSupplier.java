/*
 * Each call to get returns the current value of the player's P field; the value is read again on
 * every call, not stored at construction.
 */
package app.misc;

import androidx.media3.exoplayer.e_2;

import fh.u_2;

public final class PlayerStateSupplier implements u_2 {

    public final e_2 player;

    public PlayerStateSupplier(e_2 player) {
        this.player = player;
    }

    @Override
    public final Object get() {
        return this.player.P;
    }
}
