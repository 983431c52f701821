/*
 * Returns the value stored for key in the map's delegate; if that value is null, computes one with
 * factory and stores it. No lock is taken here, so the get and put form one step only when the
 * caller holds target.lock, and a key mapped to null is recomputed on every call.
 */
package util.sync

import app.compose.screens.ActionLambda

class MapComputeIfAbsentTask(
    val target: SynchronizedMap<Any, Any?>,
    val key: String,
    val factory: ActionLambda,
) : () -> Any? {

    override operator fun invoke(): Any? {
        var value = target.delegate.get(key)
        if (value == null) {
            value = factory.invoke(key)
            target.delegate.put(key, value)
        }
        return value
    }
}
