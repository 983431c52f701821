/*
 * An Invocable whose invoke never returns and throws the Fault it receives.
 */
package app.function

import fault.Fault
import fault.Invocable

class ThrowingFunction<T> : Invocable<T> {
    override fun invoke(x: Fault): T = throw x
}
