package app.flowstate

import if0.c2_2
import if0.s2_2
import if0.u0_2
import if0.x_2
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import coroutines.internal.u_2

/**
 * Runs [block] undispatched in [coroutine] and returns its result, or [COROUTINE_SUSPENDED]
 * while the coroutine has not completed yet.
 */
fun <T> executeBlock(
    coroutine: u_2<T>,
    shareable: Boolean,
    receiver: u_2<T>,
    block: suspend u_2<T>.() -> T
): Any? {
    // Other exceptions become an x_2 result. For u0_2, its wrapped cause is passed to coroutine.V
    // and then rethrown.
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, coroutine)
    } catch (e: u0_2) {
        val cause = e.a
        coroutine.V(x_2(cause, false))
        throw cause
    } catch (e: Throwable) {
        x_2(e, false)
    }
    // The block suspended, so its result arrives later through coroutine.
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = coroutine.W(result)
    // W returning c2_2.b is also treated as not finished yet.
    if (state === c2_2.b)
        return COROUTINE_SUSPENDED
    coroutine.p0()
    // A failed final state rethrows its cause, except in the timeout case below.
    if (state is x_2) {
        val cause = state.a
        // A timeout of this very coroutine completes with the block's own result unless [shareable] is set
        if (!shareable && cause is s2_2 && cause.a === coroutine) {
            if (result is x_2) throw (result.a)
            return result
        } else {
            throw state.a
        }
    }

    return c2_2.a(state)
}
