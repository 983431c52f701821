/*
 * Adapts a plain lambda on a Fault into an Invocable by forwarding each call.
 */
package app.function

import fault.Fault
import fault.Invocable

class LambdaFunction<T>(
    val function: (Fault) -> T,
) : Invocable<T> {
    override fun invoke(x: Fault): T = function(x)
}
