/*
 * Keeps the suspended state of manager.init between resumptions: on resume it saves the result,
 * flags label, and re-enters init with itself so init can continue from the stored label.
 */
package app.features

import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class InitContinuation(
    private var manager: RemoteFeatureManager,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var mutex: Flow<*>? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit marks this continuation as being resumed.
        label = this.label or Integer.MIN_VALUE
        return manager.init(this)
    }
}
