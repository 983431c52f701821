/*
 * Serves one DataStore per delegate as a read-only property on a Context. The first read builds
 * the store under a lock from the application context, the produced migrations and the shared
 * scope, then saves it in a volatile field. Later reads return that cached store without taking
 * the lock.
 */
package app.preferences

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope

public class PreferenceDataStoreDelegate(
    public val name: String,
    private val corruptionHandler: ReplaceFileCorruptionHandler<Preferences>?,
    private val produceMigrations: (Context) -> List<DataMigration<Preferences>>,
    private val scope: CoroutineScope
) : ReadOnlyProperty<Context, DataStore<Preferences>> {
    @Volatile
    private var cachedStore: DataStore<Preferences>? = null

    private val lock: Any = Any()

    public override operator fun getValue(thisRef: Context, property: KProperty<*>): DataStore<Preferences> {
        // Double-checked locking: the volatile read is the fast path, and the second check inside
        // the lock stops two threads that both saw null from building two stores over one file.
        return cachedStore
            ?: synchronized(lock) {
                if (cachedStore == null) {
                    cachedStore = createDataStore(thisRef)
                }
                cachedStore!!
            }
    }

    private fun createDataStore(thisRef: Context): DataStore<Preferences> {
        // The application context, not thisRef, goes to the migrations and the file lookup, so
        // every caller gets a store tied to the same context.
        val applicationContext: Context = thisRef.applicationContext
        val migrations: List<DataMigration<Preferences>> = produceMigrations.invoke(applicationContext)
        // The file lambda receives this delegate, so the file name comes from name.
        return PreferenceDataStoreFactory.create(
            corruptionHandler,
            migrations,
            scope,
            DataStoreFileLambda(applicationContext, this),
        )
    }

}
