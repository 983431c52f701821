/*
 * One-argument mapper returning toString of its input; null yields "null".
 */
package consent

import kotlin.jvm.internal.Lambda

object ToStringMapper2 : Lambda<String>(1), Function1<Any?, String> {
    override fun invoke(p1: Any?): String {
        return p1.toString()
    }
}
