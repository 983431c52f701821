package app.monitor

/**
 * Tells whether a channel config is in the given set.
 */
internal class ChannelFilter(
    private val channels: LinkedHashSet<WebViewBridge.ChannelConfig>,
) : (WebViewBridge.ChannelConfig) -> Boolean {
    /**
     * Matching uses the config's equals and hashCode, as LinkedHashSet does.
     */
    override fun invoke(config: WebViewBridge.ChannelConfig) = channels.contains(config)
}
