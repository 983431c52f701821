/*
 * Single-method contract whose boolean says whether a dialog is shown.
 */
package app.actions

interface DialogAction {
    fun showDialog(show: Boolean)
}
