/*
 * Converts its single argument with toString, giving "null" for null.
 */
package consent

import kotlin.jvm.internal.Lambda

object ToStringMapper3 : Lambda<String>(1), Function1<Any?, String> {
    override fun invoke(p1: Any?): String {
        return p1.toString()
    }
}
