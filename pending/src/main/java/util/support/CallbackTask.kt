/*
 * Runnable that picks its action by kind: 0 invalidates a d_2 target, 1 calls c on a p0_2 target,
 * and any other value flushes the event queue with the target as the reason.
 */
package util.support

import androidx.media3.ui.d_2
import appevents.EventQueue
import appevents.FlushReason
import com.airbnb.lottie.p0_2
import crashshield.CrashGuard

class CallbackTask(
    private val target: Any,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as d_2).invalidate()
            1 -> (target as p0_2).c()
            else -> {
                val reason = target as FlushReason
                // The flush is skipped while the crash guard reports EventQueue as crashing, and
                // any throwable is passed to the guard instead of propagating.
                if (!CrashGuard.isCrashing(EventQueue::class.java)) {
                    try {
                        EventQueue.flush(reason)
                    } catch (e: Throwable) {
                        CrashGuard.handle(EventQueue::class.java, e)
                    }
                }
            }
        }
    }
}
