/*
 * Logs a fragment violation together with the offending class name, then throws it on whichever
 * thread runs it.
 */
package fragment.strictmode

import android.util.Log

internal class DeathPenaltyRunnable(
    private val fragmentClassName: String,
    private val violation: FragmentViolation,
) : Runnable {
    override fun run() {
        Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $fragmentClassName", violation)
        throw violation
    }
}
