package app.config2

import android.content.res.Configuration
import androidx.core.util.Consumer as Callback2

/**
 * Interface for objects that monitor system configuration changes.
 *
 * This interface defines the contract for objects that allow external listeners
 * to observe configuration changes.
 */
interface ConfigurationObserver {

    /**
     * Adds a listener to receive configuration changes.
     *
     * @param listener A callback that will be invoked with the new configuration
     *                 when a configuration change occurs.
     */
    fun addOnConfigurationChangedListener(listener: Callback2<Configuration>)

    /**
     * Removes a previously added configuration change listener.
     *
     * @param listener The listener to remove.
     */
    fun removeOnConfigurationChangedListener(listener: Callback2<Configuration>)
}
