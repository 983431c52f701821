/*
 * Holds one d_2 player reference, which is set once by the constructor.
 */
package app.misc;

public final class ExoPlayerHolder {
    public final androidx.media3.exoplayer.d_2 player;

    public ExoPlayerHolder(final androidx.media3.exoplayer.d_2 player) {
        this.player = player;
    }
}
