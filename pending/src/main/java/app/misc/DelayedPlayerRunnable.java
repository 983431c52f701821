package app.misc;

/**
 * When run, calls v0(3, false) on the outer d_2 of owner.a, but only if the d flag of owner's
 * enclosing object is set at that moment.
 */
public final class DelayedPlayerRunnable implements Runnable {

    public final androidx.media3.exoplayer.a_2.a_3 owner;

    public DelayedPlayerRunnable(androidx.media3.exoplayer.a_2.a_3 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        final androidx.media3.exoplayer.a_2.a_3 owner = this.owner;
        if (owner.this$0.d) {
            ((androidx.media3.exoplayer.d_2.a_2) owner.a).this$0.v0(3, false);
        }
    }
}
