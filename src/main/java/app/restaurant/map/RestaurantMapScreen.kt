/*
 * Hosts the restaurant map in a full-screen ConstraintLayout and keeps the camera and the screen's
 * state in step with its inputs. State holders are created here and handed to
 * RestaurantMapUiContent. Several LaunchedEffects react to their keys: a new address recentres the
 * camera, a new restaurant list goes to UpdateRestaurantMarkers, and the camera's moving flag
 * clears the list and decides on the refresh button. lastCameraPosition ties these effects
 * together, because each camera stop writes it and each write animates the camera to that target.
 */
package app.restaurant.map

import android.location.Location
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.location.helper.LocationHelper
import app.galneto.PreferenceOption
import app.restaurants.map2.MapClusterItem
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraMoveStartedReason
import com.google.maps.android.compose.CameraPositionState
import com.alvora.tbapp.features.filters.FilterBottomSheetType
import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant
import org.koin.androidx.compose.koinViewModel

/**
 * Fallback coordinates used whenever the address is null, both to centre the camera and as the
 * origin of the refresh-distance check.
 */
val defaultLocation = LatLng(32.086786, 34.790134)

/**
 * The view model defaults to the one Koin supplies, so callers usually pass only data and
 * callbacks.
 */
@Composable
fun RestaurantMapUi(
    viewModel: MapViewModel = koinViewModel(),
    address: UserAddress?,
    selectedFilters: List<PreferenceOption>,
    restaurantList: List<Restaurant>,
    locationHelper: LocationHelper,
    isListVisible: Boolean,
    onRestaurantClicked: (Restaurant) -> Unit,
    onListButtonClicked: () -> Unit,
    onFilterClicked: (FilterBottomSheetType) -> Unit
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Saved with CameraPositionState.Saver, so the camera target and zoom survive recreation,
    // while the plain remember states below start over.
    val cameraPositionState = rememberSaveable(saver = CameraPositionState.Saver) {
        CameraPositionState()
    }
    val coroutineScope = rememberCoroutineScope()
    // Marker items filled by UpdateRestaurantMarkers and passed to the content; as a snapshot
    // list, any change recomposes its readers.
    val selectedRestaurant = remember { mutableStateListOf<MapClusterItem>() }

    // Restaurants shown by the content; a gesture-started camera move empties it.
    val restaurants = remember { mutableStateOf<List<Restaurant>>(emptyList()) }
    val showRefreshButton = remember { mutableStateOf(false) }
    // Target stored when the camera last stopped, and null before that, so the first stop only
    // records a position and skips the distance check.
    val lastCameraPosition = remember { mutableStateOf<LatLng?>(null) }
    val isRenting = remember { mutableStateOf(false) }
    val refreshButtonVisible = remember { mutableStateOf(false) }
    val refreshButtonLoading = remember { mutableStateOf(false) }

    // Collected as Compose state, so each emission from the view model recomposes this function.
    val selectedRest by viewModel.selectedRestaurants().collectAsState()
    val listState = rememberLazyListState()

    // Keyed on Unit, so MapStateEffect starts once when this enters composition and runs in this
    // effect's coroutine until it leaves.
    LaunchedEffect(Unit) {
        MapStateEffect(
            viewModel = viewModel,
            lifecycleOwner = lifecycleOwner,
            lastCameraPosition = lastCameraPosition,
            isRenting = isRenting,
        ).invoke(this)
    }

    // Restarts whenever restaurantList changes by equality, which cancels any update still
    // running.
    LaunchedEffect(restaurantList) {
        UpdateRestaurantMarkers(
            map = selectedRestaurant,
            restaurants = restaurantList
        ).invoke(this)
    }

    // Recentres on the address at the current zoom, so the user's zoom is kept; a new address
    // cancels a running animation and starts another.
    LaunchedEffect(address) {
        val latLng = LatLng(
            address?.addressLat ?: defaultLocation.latitude,
            address?.addressLong ?: defaultLocation.longitude,
        )
        val cameraPosition = CameraPosition.fromLatLngZoom(latLng, cameraPositionState.position.zoom)
        cameraPositionState.animate(
            update = CameraUpdateFactory.newCameraPosition(cameraPosition),
            durationMs = 500
        )
    }
    // While the camera is dragged the list is cleared; once it stops, the refresh button
    // is shown if the last camera position is far from the address.
    LaunchedEffect(cameraPositionState.isMoving) {
        // The effect restarts on each change of isMoving, so this branch runs once when a move
        // starts and the else branch once when it stops.
        if (cameraPositionState.isMoving) {
            // Only user gestures clear the list, so the animate calls in this function leave it as
            // it is.
            if (cameraPositionState.cameraMoveStartedReason == CameraMoveStartedReason.GESTURE) {
                restaurants.value = emptyList()
            }
        } else {
            val last = lastCameraPosition.value
            last?.let {
                // Location.distanceBetween writes the distance in metres into element 0 of this
                // array.
                val result = FloatArray(1)
                // A missing address is measured from defaultLocation.
                Location.distanceBetween(
                    address?.addressLat ?: defaultLocation.latitude,
                    address?.addressLong ?: defaultLocation.longitude,
                    it.latitude, it.longitude,
                    result
                )
                println("CameraPositionState - ${result[0]}")
                // Threshold of 2500 m: a distance of 3100.0 gives true and 1800.0 gives false, so
                // the flag can also turn back off on a later stop.
                showRefreshButton.value = result[0] > 2500
            }
            // Writing a new target here restarts the lastCameraPosition effect below.
            lastCameraPosition.value = cameraPositionState.position.target
        }
    }

    // Animates the camera to the stored target at the current zoom over 500 ms; on first
    // composition the value is null, so the camera heads to defaultLocation.
    LaunchedEffect(lastCameraPosition.value) {
        val latLng = lastCameraPosition.value ?: defaultLocation
        val cameraPosition = CameraPosition.fromLatLngZoom(
            LatLng(latLng.latitude, latLng.longitude),
            cameraPositionState.position.zoom,
        )
        cameraPositionState.animate(
            update = CameraUpdateFactory.newCameraPosition(cameraPosition),
            durationMs = 500
        )
    }

    // The content receives the state holders themselves rather than their values, so it can both
    // read and write the list and the refresh flags.
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        RestaurantMapUiContent(
            context = context,
            cameraPositionState = cameraPositionState,
            coroutineScope = coroutineScope,
            address = address,
            viewModel = viewModel,
            locationHelper = locationHelper,
            selectedFilters = selectedFilters,
            onFilterClicked = onFilterClicked,
            onListButtonClicked = onListButtonClicked,
            selectedRestaurant = selectedRestaurant,
            listState = listState,
            restaurants = restaurants,
            refreshButtonVisible = refreshButtonVisible,
            selectedRest = selectedRest,
            onRestaurantClicked = onRestaurantClicked,
            refreshButtonLoading = refreshButtonLoading,
            showRefreshButton = showRefreshButton,
            isRenting = isRenting
        )
    }
}
