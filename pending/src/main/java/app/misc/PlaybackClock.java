package app.misc;

import app.misc.i1_2;

/**
 * A clock that tracks a position from an underlying clock and the playback parameters.
 */
public final class PlaybackClock implements i1_2 {

    public final z6.e_2 clock;

    public boolean started;
    public long accumulatedMs;
    public long startedAtMs;
    public w6.w_2 playbackParameters;

    /**
     * Creates the clock.
     * @param clock The underlying clock to get the real time.
     */
    public PlaybackClock(z6.e_2 clock) {
        this.clock = clock;
        this.playbackParameters = w6.w_2.d;
    }

    @Override
    public final void e(w6.w_2 playbackParameters) {
        // When started, the position reached so far is folded into accumulatedMs before the
        // parameters change. Time already elapsed therefore keeps the old rate.
        if (started) {
            resetPosition(s());
        }
        this.playbackParameters = playbackParameters;
    }

    @Override
    public final long s() {
        // When the clock is not started, the result is accumulatedMs unchanged.
        long clockTimeMs = accumulatedMs;
        if (started) {
            long timeSinceStartMs = clock.elapsedRealtime() - startedAtMs;
            // If a is 1, the elapsed time goes through z6.k0_2.G. Otherwise it is scaled by c; for
            // example, 1000 ms at c = 2 adds 2000.
            clockTimeMs +=
                    playbackParameters.a == 1
                            ? z6.k0_2.G(timeSinceStartMs)
                            : playbackParameters.c * timeSinceStartMs;
        }
        return clockTimeMs;
    }

    @Override
    public final w6.w_2 c() {
        return playbackParameters;
    }

    public final void resetPosition(long positionMs) {
        accumulatedMs = positionMs;
        // startedAtMs only moves while started. When stopped, the new position just holds.
        if (started) {
            startedAtMs = clock.elapsedRealtime();
        }
    }
}
