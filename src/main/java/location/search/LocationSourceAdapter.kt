package location.search

import android.location.Location
import app.db.useraddress.LocationModule
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/**
 * Adapter that bridges the location module to [LocationFlowSource].
 */
internal class LocationSourceAdapter(
    private val geocoder: LocationModule,
) : LocationFlowSource {
    /**
     * Returns the module's location flow directly, with no extra operators applied here.
     */
    override fun invoke(): Flow<Location> = geocoder.location.filterNotNull()
}
