/*
 * Provides the coroutine start helpers for suspend functions with a receiver. intercepted()
 * returns a ContinuationImpl's dispatcher-wrapped form. createCoroutineUnintercepted builds a
 * frame that has not started yet, and startCoroutineUninterceptedOrReturn runs the block at once.
 * Each frame is a RestrictedContinuationImpl when the completion's context is
 * EmptyCoroutineContext and a ContinuationImpl otherwise. The suppressions allow the internal
 * continuation classes to be referenced and the suspend block to be cast to a Function2 that takes
 * the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

/**
 * Any other continuation is returned unchanged.
 */
public fun <T> Continuation<T>.intercepted(): Continuation<T> =
    (this as? ContinuationImpl)?.intercepted() ?: this

public fun <R, T> (suspend R.() -> T).createCoroutineUnintercepted(
    receiver: R,
    completion: Continuation<T>
): Continuation<Unit> {
    // A compiled suspend lambda is already a frame and can create a fresh copy bound to the
    // receiver and completion.
    if (this is BaseContinuationImpl) {
        return create(receiver, completion)
    }
    val context = completion.context
    // Without a context no dispatcher is involved, so a restricted frame suffices.
    if (context === EmptyCoroutineContext) {
        return object : RestrictedContinuationImpl(completion as Continuation<Any?>) {
            private var label = 0

            /**
             * Label 0 runs the block and label 1 takes the result it resumes with. A third resume
             * throws.
             */
            override fun invokeSuspend(result: Result<Any?>): Any? = when (label) {
                0 -> {
                    // Advanced before invoking, so a resume after suspension takes the second
                    // branch.
                    label = 1
                    // A failure passed at the first resume is rethrown here and the block never
                    // runs.
                    result.getOrThrow()
                    (this@createCoroutineUnintercepted as Function2<R, Continuation<T>, Any?>)
                        .invoke(receiver, this as Continuation<T>)
                }
                1 -> {
                    label = 2
                    // The result of a block that suspended arrives here and completes the frame.
                    result.getOrThrow()
                }
                else -> throw IllegalStateException("This coroutine had already completed")
            }
        }
    }
    // ContinuationImpl keeps the context so intercepted() can find a dispatcher in it.
    return object : ContinuationImpl(completion as Continuation<Any?>, context) {
        private var label = 0

        override fun invokeSuspend(result: Result<Any?>): Any? = when (label) {
            0 -> {
                label = 1
                result.getOrThrow()
                (this@createCoroutineUnintercepted as Function2<R, Continuation<T>, Any?>)
                    .invoke(receiver, this as Continuation<T>)
            }
            1 -> {
                label = 2
                result.getOrThrow()
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}

/** Runs the block directly, wrapping [completion] in a continuation frame that passes the result through. */
public fun <R, T> (suspend R.() -> T).startCoroutineUninterceptedOrReturn(
    receiver: R,
    completion: Continuation<T>
): Any? {
    val context = completion.context
    // No label is needed because the block is invoked right here, and the frame only passes its
    // result through to completion.
    val continuation = if (context === EmptyCoroutineContext) {
        object : RestrictedContinuationImpl(completion as Continuation<Any?>) {
            override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
        }
    } else {
        object : ContinuationImpl(completion as Continuation<Any?>, context) {
            override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
        }
    }
    // Returns the block's value directly, or COROUTINE_SUSPENDED if it suspended, in which case
    // completion is resumed later through the frame.
    return (this as Function2<R, Continuation<T>, Any?>).invoke(receiver, continuation as Continuation<T>)
}
