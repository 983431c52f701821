/*
 * Maps any value to its toString text; null becomes "null".
 */
package consent

import kotlin.jvm.internal.Lambda

object ToStringMapper : Lambda<String>(1), Function1<Any?, String> {
    override fun invoke(p1: Any?): String {
        return p1.toString()
    }
}
