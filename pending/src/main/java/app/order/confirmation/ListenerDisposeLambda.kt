/*
 * Chooses its behaviour from the mode fixed at construction. Mode 0 forwards the argument and
 * target to c4.b0_2.a; any other mode calls a() on the argument and then searches the target's d.
 * Each path casts to fixed types, so a mismatch throws ClassCastException.
 */
package app.order.confirmation

import platformview.q2_2

class ListenerDisposeLambda(
    private val target: Any,
    private val mode: Int,
) : Function1<Any?, kotlin.Unit> {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                c4.b0_2.a(
                    p1 as f3.m0_2,
                    target as c4.y_2
                )
            }
            else -> {
                val dispose = p1 as n3.x_2
                dispose.a()
                val disposables = target as q2_2
                val listeners = disposables.d
                var index = -1
                // Takes the first index below c whose entry equals the argument by ==. With no
                // match the index stays -1 and n is skipped.
                for (i in 0 until listeners.c) {
                    if (listeners.a[i] == dispose) {
                        index = i
                        break
                    }
                }
                if (index >= 0) {
                    listeners.n(index)
                }
                // Checked whether or not a match was found, so b runs whenever c is 0 after this
                // step.
                if (listeners.c == 0) {
                    disposables.b.invoke()
                }
            }
        }
    }

}
