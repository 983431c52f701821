/*
 * Two outcomes of a constraint check; an unmet state carries an integer reason.
 */
package app.work.constraints

sealed class ConstraintsState {
    object ConstraintsMet : ConstraintsState()
    data class ConstraintsNotMet(val reason: Int) : ConstraintsState()
}
