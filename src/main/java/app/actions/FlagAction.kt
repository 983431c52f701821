/*
 * Contract for one boolean flag, passed on as a loading state.
 */
package app.actions

interface FlagAction {
    fun setFlag(enabled: Boolean)
}
