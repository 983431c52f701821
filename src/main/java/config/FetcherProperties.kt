/*
 * Groups fetch settings; a fresh OkHttpClient is built per instance when none is passed.
 */
package config

import java.io.File
import okhttp3.OkHttpClient

data class FetcherProperties(
    val environment: String,
    val cacheFile: File,
    val okHttpClient: OkHttpClient = OkHttpClient(),
    val baseUrl: String = "https://features.api.vendor.example/config/"
)
