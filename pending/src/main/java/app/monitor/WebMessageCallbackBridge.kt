package app.monitor

import android.webkit.WebMessage
import android.webkit.WebMessagePort
import clarity.util.TaskDispatcher
import io.ErrorType2
import screen.ScreenMessage

/**
 * Receives messages on a web message port, parses each one into a [ScreenMessage] and hands it to the bridge's listeners.
 */
internal class WebMessageCallbackBridge(
    private val bridge: WebViewBridge,
    private val metadata: WebViewBridge.ChannelConfig,
    private val requestId: Int,
) : WebMessagePort.WebMessageCallback() {

    /**
     * Messages that arrive after the bridge is destroyed are dropped without reaching listeners.
     */
    override fun onMessage(port: WebMessagePort, message: WebMessage?) {
        // Parsing and delivery run as a dispatched task; any failure is reported as
        // WebViewChannelMessageProcessing.
        TaskDispatcher.execute(
            task = {
                if (!bridge.isDestroyed) {
                    // A null message or null data notifies no listener.
                    message?.data?.let {
                        // For data [42,"x"] the timestamp is 42; a missing ',' or non-numeric text
                        // throws.
                        ScreenMessage(
                            json = it,
                            // the timestamp sits between the first '[' and the first ','
                            timestamp = it.substring(it.indexOf('[') + 1, it.indexOf(',')).toLong(),
                            metadata = metadata.screenMetadata,
                            requestId = requestId,
                        ).also { msg ->
                            bridge.listeners.forEach { call -> call.onProgress(msg) }
                        }
                    }
                    // Makes the branch yield Unit instead of the built message.
                    Unit
                }
            },
            onError = {
                bridge.reportError(
                    throwable = it,
                    category = ErrorType2.WebViewChannelMessageProcessing
                )
            },
        )
    }
}
