/*
 * Calls a reflected method on the node, passing the canvas and a trailing null.
 */
package app.masking

import sdk.init.s0_2
import java.lang.reflect.Method
import v2.f0_2

class DrawNodeWithNullInvoker(private val drawMethod: Method): (f0_2, s0_2) -> Unit {
  override fun invoke(layoutNode: f0_2, canvas: s0_2) {
    this.drawMethod.invoke(layoutNode, canvas, null)
  }
}
