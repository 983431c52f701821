/*
 * A stateless singleton function that passes constrain.c.d to constrain.e.a.
 */
package app.address4

import common.c_2

object AlignConstraintLambda : Function1<c_2, Unit> {
  override fun invoke(constrain: c_2) {
    constrain.e.a(
      constrain.c.d
    )
  }
}
