/*
 * Declares the location and address operations: a location stream, a suspending reverse geocode,
 * and flows that yield a location, a geocoded address for a coordinate, and a user address.
 */
package app.db.useraddress

import android.location.Location
import app.address5.CompanyAddress2
import com.google.android.gms.maps.model.LatLng
import com.alvora.tbapp.features.location.models.user.UserAddress
import kotlinx.coroutines.flow.Flow

interface LocationModule {

    val location: Flow<Location?>

    suspend fun reverseGeocode(latLng: LatLng): CompanyAddress2?

    fun getLocationFlow(allowCache: Boolean): Flow<Location?>
    fun getGoogleLocationByLocation(latLng: LatLng): Flow<CompanyAddress2?>
    fun getAddressFlow(allowCache: Boolean): Flow<UserAddress?>
}
