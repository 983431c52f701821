/*
 * Returns the argument's toString result; a null argument gives "null".
 */
package consent

import kotlin.jvm.internal.Lambda

object ToStringMapper4 : Lambda<String>(1), Function1<Any?, String> {
    override fun invoke(p1: Any?): String {
        return p1.toString()
    }
}
