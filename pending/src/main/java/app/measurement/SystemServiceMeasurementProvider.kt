/*
 * Backs the implementation with the MeasurementManager obtained through the context's
 * getSystemService lookup.
 */
package app.measurement

import android.adservices.measurement.MeasurementManager
import android.content.Context

class SystemServiceMeasurementProvider(context: Context) :
    MeasurementManagerImpl(context.getSystemService(MeasurementManager::class.java))
