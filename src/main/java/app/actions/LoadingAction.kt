/*
 * Contract taking a boolean loading flag; implementations decide what each value triggers.
 */
package app.actions

interface LoadingAction {
    fun setLoading(loading: Boolean)
}
