/*
 * Wraps a reflected method as a predicate, casting its result on the node to Boolean.
 */
package app.masking

import app.util.comparators.y_2
import java.lang.reflect.Method

class SemanticsPredicateInvoker(private val predicateMethod: Method): (y_2) -> Boolean {
  override fun invoke(semanticsNode: y_2): Boolean {
    return this.predicateMethod.invoke(semanticsNode) as Boolean
  }
}
