/*
 * Keeps the suspended state of manager.selectLatestConfig, including current and candidate
 * configurations held across a suspension. On resume it saves the result, flags label, and
 * re-enters selectLatestConfig with this continuation and null for both configuration arguments.
 */
package app.features

import dorrerio.model.Configuration
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SelectConfigurationContinuation(
    private var manager: RemoteFeatureManager,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var current: Configuration? = null
    var candidate: Configuration? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit marks this continuation as being resumed.
        label = this.label or Integer.MIN_VALUE
        return manager.selectLatestConfig(null, null, this)
    }
}
