/*
 * Shows a full-screen map for picking an address, with a pin fixed at its centre that grows while
 * the camera moves. The camera is animated to the given address, or to a fixed default point when
 * the address or its coordinates are null, both whenever the address changes and again once the
 * map has loaded. When a gesture-driven camera move stops, the camera target goes to the view
 * model's updateMapLocation. A floating button calls submitMapLocation when location permission is
 * granted, and otherwise sets the top-level locationPermissionRequest flag.
 */
package app.address

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.address5.CompanyAddress2
import app.location.addresses2.AddressesViewModelBase
import app.location.helper.LocationHelper
import app.extensions.hasLocationPermission
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraMoveStartedReason
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.rememberCameraPositionState
import com.alvora.tbapp.R
import com.alvora.tbapp.features.location.add.privateaddress.analytics.AddressQuickSearchParamOption
import kotlinx.coroutines.launch

/**
 * Fallback used per axis whenever the address or its latLng is null.
 */
private val DEFAULT_LOCATION = LatLng(32.086786, 34.790134)

/** Raised by the map's location button while the app has no location permission. */
val locationPermissionRequest = mutableStateOf(false)

/**
 * A null zoom keeps the map's current zoom when the address changes, but becomes 15 once the map
 * loads.
 */
@Composable
fun CreateMapSearchView(
    zoom: Float?,
    viewModel: AddressesViewModelBase,
    locationHelper: LocationHelper,
    address: CompanyAddress2?,
) {
    val context = LocalContext.current
    val cameraPositionState = rememberCameraPositionState()
    val scope = rememberCoroutineScope()
    // The center pin grows while the camera is moving.
    val markerScale by animateFloatAsState(
        targetValue = if (cameraPositionState.isMoving) 2f else 1f,
        animationSpec = tween(250),
    )
    // Camera moves started by this code's own animate calls do not count as gestures, so only user
    // drags and pinches make this true.
    val isGestureMoving = cameraPositionState.isMoving && cameraPositionState.cameraMoveStartedReason == CameraMoveStartedReason.GESTURE

    // Report the camera target once a gesture-driven move has ended.
    LaunchedEffect(isGestureMoving) {
        // The effect restarts each time isGestureMoving flips. On the true-to-false flip the
        // camera has stopped, so the target is reported. On the false-to-true flip the camera is
        // still moving, so nothing is sent. On first composition the camera is idle, so the
        // starting target is reported once.
        if (!cameraPositionState.isMoving) {
            viewModel.updateMapLocation(cameraPositionState.position.target)
        }
    }

    // Keyed on address, so a new address cancels any running animation and starts a fresh one.
    LaunchedEffect(address) {
        val position = CameraPosition.fromLatLngZoom(
            LatLng(
                address?.latLng?.latitude ?: DEFAULT_LOCATION.latitude,
                address?.latLng?.longitude ?: DEFAULT_LOCATION.longitude,
            ),
            zoom ?: cameraPositionState.position.zoom,
        )
        val cameraUpdate = CameraUpdateFactory.newCameraPosition(position)
        cameraPositionState.animate(cameraUpdate, 500)
    }

    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        val (map, centerPin, searchButton) = createRefs()

        // Location permission is read again on every recomposition, so the my-location layer turns
        // on once permission is granted.
        GoogleMap(
            modifier = Modifier.fillMaxSize().constrainAs(map) {},
            cameraPositionState = cameraPositionState,
            properties = MapProperties(isMyLocationEnabled = context.hasLocationPermission()),
            uiSettings = MapUiSettings(
                compassEnabled = false,
                indoorLevelPickerEnabled = false,
                mapToolbarEnabled = false,
                myLocationButtonEnabled = false,
                rotationGesturesEnabled = false,
                zoomControlsEnabled = false,
            ),
            onMapLoaded = {
                scope.launch {
                    // Uses the zoom argument, or 15 when none is given, so once the map loads
                    // it re-centres on the same point as the address effect.
                    val position = CameraPosition.fromLatLngZoom(
                        LatLng(
                            address?.latLng?.latitude ?: DEFAULT_LOCATION.latitude,
                            address?.latLng?.longitude ?: DEFAULT_LOCATION.longitude,
                        ),
                        zoom ?: 15f,
                    )
                    // Example: with zoom null, the address effect keeps the current zoom, but this
                    // load path animates to zoom 15, so the map ends at 15.
                    val cameraUpdate = CameraUpdateFactory.newCameraPosition(position)
                    cameraPositionState.animate(cameraUpdate, 500)
                }
            },
        ) {}

        Image(
            painter = painterResource(R.drawable.ic_map_marker_orange_32dp),
            contentDescription = null,
            modifier = Modifier
                .constrainAs(centerPin) {
                    // Linking all four sides centres the pin on the map, so it sits over the
                    // camera target that gets reported.
                    linkTo(map.start, map.top, map.end, map.bottom)
                }
                .scale(markerScale, markerScale),
        )

        // Permission is checked at click time, so a permission granted after composition is seen
        // on the next tap.
        FloatingActionButton(
            onClick = {
                if (context.hasLocationPermission()) viewModel.submitMapLocation(locationHelper, AddressQuickSearchParamOption.MAP)
                else locationPermissionRequest.value = true
            },
            modifier = Modifier.constrainAs(searchButton) {
                start.linkTo(parent.start, 16.dp)
                bottom.linkTo(parent.bottom, 16.dp)
            },
            shape = CircleShape,
            containerColor = Color.White,
        ) {}
    }
}
