/*
 * Runs one of two deferred calls chosen by kind: 0 forwards a MiscItem through a PlaybackHolder's
 * listener, and any other value passes a picker type and button text to ButtonTracker.track.
 */
package app.tasks

import app.misc.MiscItem
import app.tracking.ButtonTracker

class TaggedRunnable(val kind: Int, val first: Any?, val second: Any?): Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val ph = first as PlaybackHolder
                val it = second as MiscItem

                ph.listener.`this$0`.s.Z(it)
            }
            else -> {
                // pickerType may be null, but a null buttonText makes the next cast throw.
                val pickerType = first as String?
                val buttonText = second as String

                ButtonTracker.track(pickerType, buttonText)
            }
        }
    }
}
