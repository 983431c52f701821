package util.text

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/**
 * Holds the preferences store that the feature-flag configuration is kept in; DataStoreConfigSource
 * reads the stored configuration text from [a].
 */
class ConfigurationStore(val a: DataStore<Preferences>)
