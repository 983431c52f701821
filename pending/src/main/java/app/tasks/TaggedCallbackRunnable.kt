/*
 * Runs one of two deferred calls chosen by kind: 0 forwards a PlaybackItem through a
 * PlaybackHolder's listener, and any other value hands second's a value to a ResultListener.
 */
package app.tasks

import app.callbacks.ResultListener
import kotlin.jvm.internal.p0_2

class TaggedCallbackRunnable(val kind: Int, val first: Any?, val second: Any?): Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // The casts throw ClassCastException when the task runs if first or second hold
                // other types.
                val ph = first as PlaybackHolder
                val it = second as PlaybackItem

                ph.listener.`this$0`.s.S(it)
            }
            else -> {
                val me = first as ResultListener

                me.onResult((second as p0_2).a)
            }
        }
    }
}
