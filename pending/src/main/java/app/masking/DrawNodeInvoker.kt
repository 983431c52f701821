/*
 * Wraps a reflected method as a function, invoking it on the node with the canvas.
 */
package app.masking

import sdk.init.s0_2
import java.lang.reflect.Method
import v2.f0_2

class DrawNodeInvoker(private val drawMethod: Method): (f0_2, s0_2) -> Unit {
  override fun invoke(layoutNode: f0_2, canvas: s0_2) {
    this.drawMethod.invoke(layoutNode, canvas)
  }
}
