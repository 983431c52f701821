/*
 * Single-method contract that turns a LocationHelper into a flow of nullable Booleans.
 */
package location.search

import app.location.helper.LocationHelper
import kotlinx.coroutines.flow.Flow

fun interface LocationAvailableFlows {
    fun createFlow(helper: LocationHelper): Flow<Boolean?>
}
