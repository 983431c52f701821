/*
 * When run, unregisters receiverOwner.b from the Context receiverOwner.a.
 */
package app.misc;

public final class UnregisterReceiverRunnable implements Runnable {

    public final androidx.media3.exoplayer.a_2 receiverOwner;

    public UnregisterReceiverRunnable(androidx.media3.exoplayer.a_2 receiverOwner) {
        this.receiverOwner = receiverOwner;
    }

    @Override
    public final void run() {
        // Android throws IllegalArgumentException if b is not currently registered with a.
        receiverOwner.a.unregisterReceiver(receiverOwner.b);
    }
}
