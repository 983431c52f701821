/*
 * Maps a context to a new MeasurementManagerProvider, built from the context captured at
 * construction.
 */
package app.measurement

import android.content.Context

internal class ContextToManagerMapper(private val context: Context) :
    Function1<Context, MeasurementManagerProvider> {
    override fun invoke(it: Context): MeasurementManagerProvider {
        return MeasurementManagerProvider(context)
    }
}
