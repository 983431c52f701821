/*
 * Callback that listen invokes with each distinct merged constraint state.
 */
package app.work.constraints

import androidx.work.impl.model.WorkSpec

interface WorkConstraintsListener {
    fun onConstraintsStateChanged(workSpec: WorkSpec, state: ConstraintsState)
}
