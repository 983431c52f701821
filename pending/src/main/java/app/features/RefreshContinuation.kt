/*
 * Keeps manager.refresh's suspended state: on resume it saves the result, flags label, and calls
 * refresh again with itself so refresh can carry on from the stored label.
 */
package app.features

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RefreshContinuation(
    private var manager: RemoteFeatureManager,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit marks this continuation as being resumed.
        label = this.label or Integer.MIN_VALUE
        return manager.refresh(this)
    }
}
