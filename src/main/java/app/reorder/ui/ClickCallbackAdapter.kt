/*
 * Each call of the adapter runs onClick exactly once.
 */
package app.reorder.ui

class ClickCallbackAdapter(val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClick.invoke()
    }
}
