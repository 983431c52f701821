/*
 * Single-argument callback holding two captured values whose roles depend on dispatchId. Id 0
 * binds a NavHostController to a lifecycle owner and returns a disposable effect result, and any
 * other id signals a channel when p1 names a given file.
 */
package app.nav.graph

import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavHostController
import java.io.File
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.runBlocking

class NavEffectDispatcher(
    private val dispatchId: Int,
    private val first: Any,
    private val second: Any
) : (Any?) -> Any? {
    override operator fun invoke(p1: Any?): Any? {
        when (dispatchId) {
            0 -> {
                val navController = first as NavHostController
                navController.setLifecycleOwner(second as LifecycleOwner)
                return NoOpDisposableEffectResult()
            }
            else -> {
                val file = first as File
                @Suppress("UNCHECKED_CAST")
                val channel = second as SendChannel<Unit>
                // A null p1 never matches, since a File name is non-null.
                if (p1 as String? == file.name) {
                    // Fall back to a blocking send when the channel cannot take the signal right away.
                    if (channel.trySend(Unit).isFailure) {
                        runBlocking(EmptyCoroutineContext) {
                            // runCatching swallows a failed send, such as on a closed channel, so
                            // the callback still returns Unit.
                            runCatching { channel.send(Unit) }
                        }
                    }
                }
                return Unit
            }
        }
    }
}
