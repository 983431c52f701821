/*
 * Holds two callbacks: KeyboardActionLambda runs a no-argument action whenever a keyboard action
 * fires and ignores the scope, while KeyboardErrorLambda ends a result channel.
 */
package app.passwordauth2

import androidx.compose.foundation.text.KeyboardActionScope
import store.Failure
import store.ResultChannel
import store.StoreConnection

public class KeyboardActionLambda(
    private val onAction: () -> Unit
) : Function1<KeyboardActionScope, Unit> {
    public override fun invoke(scope: KeyboardActionScope) {
        onAction.invoke()
    }
}

public class KeyboardErrorLambda(
    private val resultChannel: ResultChannel
) : Function1<Throwable?, Unit> {
    public override fun invoke(error: Throwable?) {
        val closeableDelegate: Lazy<StoreConnection> = resultChannel.closeableDelegate
        if (error != null) {
            // Only a non-null error is sent, wrapped in Failure.
            resultChannel.channel.send(Failure<Any>(error))
        }
        // Checking isInitialized avoids creating a connection only to close it, and a null error
        // still closes an existing one.
        if (closeableDelegate.isInitialized()) {
            closeableDelegate.value.close()
        }
    }
}
