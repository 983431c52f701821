/*
 * Contract with one argumentless invoke, implemented by RefreshActionHandler.
 */
package app.actions

interface RefreshAction {
    fun invoke()
}
