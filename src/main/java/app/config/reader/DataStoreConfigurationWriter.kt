package app.config.reader

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.config.ConfigurationWriter
import config.FetcherProperties
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import util.text.ConfigurationStore

/**
 * Fetches the feature configuration of the fetcher's environment from its base URL and stores the
 * text where [DataStoreConfigSource] reads it (ConfigJsonFlow's key). A failed fetch keeps what is stored.
 */
class DataStoreConfigurationWriter(
    private val fetcher: FetcherProperties,
    private val store: ConfigurationStore,
) : ConfigurationWriter {
    override suspend fun writeConfiguration() {
        val request = Request.Builder().url(fetcher.baseUrl + fetcher.environment).build()
        val text = withContext(Dispatchers.IO) {
            try {
                fetcher.okHttpClient.newCall(request).execute().use { if (it.isSuccessful) it.body?.string() else null }
            } catch (e: IOException) {
                null
            }
        } ?: return
        store.a.edit { it[stringPreferencesKey("jet_fm_configuration_prefs_key")] = text }
    }
}
