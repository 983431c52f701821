/*
 * Wraps a no-argument callback so that invoking the object runs it once.
 */
package app.reorder.ui

class InvokeAction(val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        this.callback()
    }
}
