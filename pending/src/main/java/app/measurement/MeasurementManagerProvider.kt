/*
 * Backs the implementation with the manager from MeasurementManager.get for the context.
 */
package app.measurement

import android.adservices.measurement.MeasurementManager
import android.content.Context

class MeasurementManagerProvider(context: Context) :
    MeasurementManagerImpl(MeasurementManager.get(context))
