/*
 * Wraps manager.selectLatestConfig as a three-argument suspend lambda over a previous and a
 * current configuration. invoke copies both into a new instance and starts it; label 0 makes the
 * call, and label 1 returns whatever value the lambda is resumed with.
 */
package app.features

import dorrerio.model.Configuration
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class InitFlowLambda(
    private var manager: RemoteFeatureManager,
    completion: Continuation<Any?>?
) : SuspendLambda(3, completion),
    Function3<Configuration?, Configuration?, Continuation<Any?>?, Any?> {
    var previous: Configuration? = null
    var current: Configuration? = null
    private var label = 0
    override fun invoke(p1: Configuration?, p2: Configuration?, p3: Continuation<Any?>?): Any? {
        val lambda = InitFlowLambda(manager, p3)
        lambda.previous = p1
        lambda.current = p2
        return lambda.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val previous = previous
        val current = current
        val coroutineSuspended = COROUTINE_SUSPENDED
        return when (label) {
            0 -> {
                // The fields are cleared so the instance does not hold the configurations while
                // suspended; the locals still carry them into the call.
                this.previous = null
                this.current = null
                // Set before the call so that a resume after suspension takes the label 1 branch
                // and returns its result.
                label = 1
                val value: Any? = manager.selectLatestConfig(previous, current, this)
                if (value === coroutineSuspended) return coroutineSuspended
                value
            }
            1 -> result
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
    }
}
