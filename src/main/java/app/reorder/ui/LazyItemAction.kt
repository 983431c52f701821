/*
 * Function object that runs the held callback each time it is invoked.
 */
package app.reorder.ui


class LazyItemAction(val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        this.callback.invoke()
    }
}
