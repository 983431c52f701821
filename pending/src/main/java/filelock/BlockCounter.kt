/*
 * Counts active holders under the instance monitor, so the flag check and the increment happen
 * together; acquire returns false without counting while blocked is set, and release throws
 * IllegalStateException once the count drops below zero.
 */
package filelock

import room.invalidation.w_2
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

internal class BlockCounter(observer: w_2.e) {

    private val count = AtomicInteger(0)
    private val blocked = AtomicBoolean(false)

    fun acquire(): Boolean {
        synchronized(this) {
            if (blocked.get()) return false
            count.incrementAndGet()
            return true
        }
    }

    fun release() {
        synchronized(this) {
            // decrement the counter
            count.decrementAndGet()
            // Checked after the decrement, so an extra release leaves the count at -1 when it
            // throws.
            check(count.get() >= 0) {
                "Unbalanced call to unblock() detected."
            }
        }
    }
}
