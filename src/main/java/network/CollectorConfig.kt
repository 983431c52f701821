package network

import okhttp3.OkHttpClient

/** Where the event batches go: the collector's [endpoint] (no trailing slash) and the [client] that sends them. */
class CollectorConfig(
    val endpoint: String,
    val client: OkHttpClient,
)
