/*
 * Evaluates the config store at application startup, then serves typed feature values with
 * defaults for missing keys.
 */
package feature.flags

import app.startup.ApplicationInitializer
import com.alvora.tbapp.application.AlvoRaApplication
import config.ConfigProvider
import kotlinx.coroutines.runBlocking

/**
 * Manager that powers Features and on and off switches.
 *
 * Uses Jet
 */
class JetFeatureManager(private val store: ConfigProvider) : ApplicationInitializer, Initializable {

    override fun initialize(application: AlvoRaApplication) {
        // runBlocking holds the calling thread until evaluation finishes, so values read after
        // initialize come from the evaluated store.
        runBlocking {
            store.evaluate()
        }
    }

    /**
     * The cast is unchecked, so T must match featureType; defaults are false, -1 and the empty
     * string.
     */
    fun <T> getFeatureValue(featureType: FeatureType, key: String): T {
        return when (featureType) {
            FeatureType.BooleanFeatureType -> (store.getBoolean(key) ?: false) as T
            FeatureType.IntFeatureType -> (store.getInteger(key) ?: -1) as T
            FeatureType.StringFeatureType -> (store.getString(key) ?: "") as T
        }
    }

    override fun isInitialized() = store.observe().value
}
