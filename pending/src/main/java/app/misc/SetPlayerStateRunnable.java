package app.misc;

import androidx.media3.exoplayer.e_2;

import app.misc.y1_2;

public final class SetPlayerStateRunnable implements Runnable {
    public final boolean forceRetry;
    public final int trackIndex;
    public final e_2 player;

    public SetPlayerStateRunnable(final e_2 player, final int trackIndex, final boolean forceRetry) {
        this.player = player;
        this.trackIndex = trackIndex;
        this.forceRetry = forceRetry;
    }

    @Override
    public final void run() {
        final e_2 player = this.player;
        final e7.a_2 analytics = player.I;
        final y1_2[] rendererHolders = player.a;
        final int trackIndex = this.trackIndex;
        // trackIndex must be a valid index into player.a. An out-of-range value fails only when
        // run is called, not at construction.
        analytics.X(trackIndex, rendererHolders[trackIndex].a.o(), this.forceRetry);
    }
}
