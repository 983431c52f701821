/*
 * Contract taking a boolean toggled state; implementations decide what each value triggers.
 */
package app.actions

interface ToggleAction {
    fun toggleState(toggled: Boolean)
}
