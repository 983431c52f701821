/*
 * Builds a PreferenceDataStoreDelegate for a named store and gives it its own scope on the IO
 * dispatcher. The SupervisorJob stops one failed child from cancelling the whole scope, so later
 * store work can still run.
 */
package app.preferences

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

public object DataStoreFactory {
    public fun create(
        name: String,
        corruptionHandler: ReplaceFileCorruptionHandler<Preferences>? = null,
        produceMigrations: (Context) -> List<DataMigration<Preferences>>
    ): PreferenceDataStoreDelegate {
        val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        return PreferenceDataStoreDelegate(name, corruptionHandler, produceMigrations, scope)
    }
}
