/*
 * Adapts a plain lambda into a Function0 that forwards each call.
 */
package app.billing.report2

class ActionWrapper(val action: () -> Unit) : Function0<Unit> {
    override fun invoke() = action.invoke()
}
