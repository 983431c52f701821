/*
 * Function object that forwards each call to the wrapped click callback.
 */
package app.restaurant.map

private class NoArgActionAdapter(
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() = onClick()
}
