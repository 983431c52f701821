/*
 * One no-argument callback whose behaviour is chosen by id: 0 sets a MutableState<Boolean> flag to
 * false, 1 calls an optional lambda, and any other id quietly closes the Closeable held in a
 * Ref.ObjectRef.
 */
package app.checkout

import androidx.compose.runtime.MutableState
import java.io.Closeable
import kotlin.jvm.internal.Ref
import okhttp3.internal.closeQuietly

class CheckoutActionLambda(
    private val target: Any?,
    private val id: Int,
) : () -> Unit {
    /**
     * The casts are unchecked, so a target that doesn't match its id throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (id) {
            0 -> {
                (target as MutableState<Boolean>).value = false
            }

            // A null target makes this branch do nothing.
            1 -> {
                (target as (() -> Unit)?)?.invoke()
            }

            else -> {
                ((target as Ref.ObjectRef<*>).element as Closeable).closeQuietly()
            }
        }
    }
}
