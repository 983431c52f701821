/*
 * Shows a dine-in map screen: a Google Map with clustered restaurant markers and a user pin,
 * overlaid by a header, a row of restaurant cards, a "search here" pill, a recenter button, a
 * loading spinner and an optional filter sheet. All screen state lives in remembered values that
 * are filled by three view-model flows, observed once when the screen first composes. Tapping a
 * cluster or marker fills the card row and centres the camera on it, while a camera gesture clears
 * that selection. When the camera stops, its target is compared with the last reference point to
 * decide whether to offer "search here". Filter changes go back to the view model through handler
 * objects, and the header shows how many filters are active.
 */
package app.map.dinein

import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.coroutineScope
import app.events4.DismissListener
import app.filters.ui.DineInFilterSheet
import app.galneto.GalneToOption
import app.map.animation.safeAnimate
import app.galneto.PreferenceOption
import app.restaurants.map.MapViewModelBase
import app.restaurants.map2.MapClustersRestaurant
import theme.AppColors
import app.ui.extensions.noRippleClickable
import typography.textStyle
import flows.FlowObserver
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraMoveStartedReason
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.clustering.Clustering
import com.google.maps.android.compose.rememberCameraPositionState
import com.google.maps.android.compose.rememberUpdatedMarkerState
import com.alvora.tbapp.R
import com.alvora.tbapp.features.filters.FilterBottomSheetDineInSource
import com.alvora.tbapp.features.filters.repository.BusinessTypeFilterState
import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant
import kotlinx.coroutines.launch

/**
 * isSitting picks the route and the filter-sheet source, and it is passed to every card and to the
 * restaurant click handler; dismissListener is used only by the header's back action.
 */
@Composable
fun MapDineInExperienceUi(
    viewModel: MapViewModelBase,
    dismissListener: DismissListener,
    isSitting: Boolean,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val isListExpanded = remember { mutableStateOf(false) }

    val visibleRestaurants = remember { mutableStateOf<List<MapClustersRestaurant>>(emptyList()) }
    val userAddress = remember { mutableStateOf<UserAddress?>(null) }
    val lastLatLng = remember { mutableStateOf<LatLng?>(null) }
    val defaultCamera = remember { mutableStateOf<LatLng?>(null) }
    val restaurants = remember { mutableStateOf<List<Restaurant>>(emptyList()) }
    val cameraTarget = remember { mutableStateOf<LatLng?>(null) }
    val isDiningFiltersVisible = remember { mutableStateOf(false) }
    val diningOptions = remember { mutableStateOf<List<PreferenceOption>>(emptyList()) }
    val diningFavoritesToggle = remember { mutableStateOf(false) }
    val isLoading = remember { mutableStateOf(false) }
    // Seeded from the view model's current value rather than a default, so the header's filter
    // count is correct before the flow's first emission arrives.
    val businessTypeFilterState = remember { mutableStateOf(viewModel.restaurantsFlow.value.currentBusinessTypeFilterState) }
    val showSearchHere = remember { mutableStateOf(false) }
    // Read inside the recenter button's constraint block, so the button moves between its two
    // anchors whenever the card row gains or loses items.
    val hasRestaurants = remember { derivedStateOf { restaurants.value.isNotEmpty() } }

    val cameraPositionState = rememberCameraPositionState()
    // Click handlers and onMapLoaded launch their camera animations here because they run outside
    // composition, where no composition scope is available.
    val lifecycleScope = LocalLifecycleOwner.current.lifecycle.coroutineScope
    val context = LocalContext.current

    val selectedRestaurantName = remember { mutableStateOf<String?>(null) }
    val selectedRestaurantId = remember { mutableStateOf<String?>(null) }

    val listState = rememberLazyListState()
    // Starts at the fallback coordinates when there is no address yet; the address effect below
    // moves it once an address is known.
    val markerState = rememberUpdatedMarkerState(position = userAddress.value?.toLatLng() ?: DEFAULT_LAT_LNG)

    // Keyed on Unit, so the three observers are registered once for the life of this composition
    // and not again on recomposition.
    LaunchedEffect(Unit) {
        FlowObserver(lifecycleOwner, viewModel.restaurantsFlow) { state ->
            restaurants.value = emptyList()
            visibleRestaurants.value = state.visibleList
            businessTypeFilterState.value = state.currentBusinessTypeFilterState
            val address = state.currentAddressLocation
            userAddress.value = address
            // The address seeds the "search here" reference point only while no point is set yet;
            // later address changes leave an existing point alone.
            lastLatLng.value = lastLatLng.value ?: address?.toLatLng()
            isLoading.value = state.isLoading
        }
        FlowObserver(lifecycleOwner, viewModel.shopsState) { optionsModel ->
            diningOptions.value = optionsModel.filterList
            // The favorites toggle simply mirrors whether any dining option is selected: an empty
            // filter list turns it off.
            diningFavoritesToggle.value = optionsModel.filterList.isNotEmpty()
        }
        FlowObserver(lifecycleOwner, viewModel.latLngState) { latLng ->
            if (latLng != null) {
                // A non-null point from the view model becomes the new reference for the distance
                // check and hides the pill; null emissions are ignored.
                showSearchHere.value = false
                lastLatLng.value = latLng
            }
        }
    }

    // Move the camera to the user's address, then place the user marker there
    LaunchedEffect(userAddress.value) {
        val target = LatLng(
            userAddress.value?.addressLat ?: DEFAULT_LAT_LNG.latitude,
            userAddress.value?.addressLong ?: DEFAULT_LAT_LNG.longitude,
        )
        // Keeps the current zoom so that changing the address only pans the camera.
        val position = CameraPosition.fromLatLngZoom(target, cameraPositionState.position.zoom)
        cameraPositionState.animate(CameraUpdateFactory.newCameraPosition(position), 500)
        // The marker moves after the 500 ms animation has finished, so the pin follows the camera
        // rather than jumping ahead of it.
        markerState.position = userAddress.value?.toLatLng() ?: DEFAULT_LAT_LNG
    }

    // A gesture clears the selection; once the camera stops, "search here" shows when it moved far enough
    LaunchedEffect(cameraPositionState.isMoving) {
        if (cameraPositionState.isMoving) {
            // Only user gestures clear the selection; programmatic moves, such as the animations
            // started by marker clicks, keep the card row open.
            if (cameraPositionState.cameraMoveStartedReason == CameraMoveStartedReason.GESTURE) {
                restaurants.value = emptyList()
                selectedRestaurantId.value = null
                selectedRestaurantName.value = null
            }
        } else {
            val target = cameraPositionState.position.target
            cameraTarget.value = target
            val last = lastLatLng.value
            // Both points must have strictly positive latitude and longitude; if either coordinate
            // is zero or negative, or no reference point exists, the pill stays hidden.
            if (last != null && last.latitude > 0.0 && last.longitude > 0.0 &&
                target.latitude > 0.0 && target.longitude > 0.0
            ) {
                val results = FloatArray(1)
                Location.distanceBetween(last.latitude, last.longitude, target.latitude, target.longitude, results)
                // The distance is in metres, so a stop 3000 m from the reference point gives 3000
                // > 2500 and shows the pill, while 2000 m hides it.
                showSearchHere.value = results[0] > 2500f
            } else {
                showSearchHere.value = false
            }
        }
    }

    // Runs whenever defaultCamera changes to a non-null point, flying there and zooming in closer
    // than the current view.
    LaunchedEffect(defaultCamera.value) {
        val latLng = defaultCamera.value
        if (latLng != null) {
            launch {
                // Adds two zoom levels to the current one, so a camera at zoom 12 animates to zoom
                // 14 over 1000 ms.
                val zoom = cameraPositionState.position.zoom + 2f
                val update = CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(latLng, zoom))
                cameraPositionState.safeAnimate(update, 1000)
            }
        }
    }

    Box {
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            // One reference per constrained child; header is linked to by the pill, and list is
            // linked to by the recenter button.
            val (map, fab, header, list, searchHere, loading) = createRefs()

            GoogleMap(
                modifier = Modifier
                    .constrainAs(map) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    }
                    .fillMaxSize(),
                cameraPositionState = cameraPositionState,
                properties = MapProperties(isMyLocationEnabled = false),
                uiSettings = MapUiSettings(
                    compassEnabled = false,
                    indoorLevelPickerEnabled = false,
                    mapToolbarEnabled = false,
                    myLocationButtonEnabled = false,
                    rotationGesturesEnabled = false,
                    zoomControlsEnabled = false,
                ),
                onMapLoaded = {
                    lifecycleScope.launch {
                        // Recentres on the address, or on the fallback point, once map tiles are
                        // loaded, without changing the zoom.
                        val target = userAddress.value?.toLatLng() ?: DEFAULT_LAT_LNG
                        cameraPositionState.animate(CameraUpdateFactory.newLatLng(target))
                    }
                },
            ) {
                // A cluster is tracked by the string form of its position and a single item by its
                // id string; each click handler clears the other key, so at most one marker looks
                // selected. Returning true marks the click as handled.
                Clustering(
                    items = visibleRestaurants.value,
                    onClusterClick = { cluster ->
                        selectedRestaurantId.value = null
                        selectedRestaurantName.value = cluster.position.toString()
                        restaurants.value = cluster.items.map { it.restaurant }
                        lifecycleScope.launch {
                            // Scrolls the row back to the first card before panning, so a new
                            // selection never opens partway through the list.
                            listState.scrollToItem(0)
                            cameraPositionState.animate(CameraUpdateFactory.newLatLng(cluster.position))
                        }
                        true
                    },
                    onClusterItemClick = { item ->
                        selectedRestaurantName.value = null
                        selectedRestaurantId.value = item.restaurant.id.toString()
                        restaurants.value = listOf(item.restaurant)
                        lifecycleScope.launch {
                            listState.scrollToItem(0)
                            cameraPositionState.animate(CameraUpdateFactory.newLatLng(item.position))
                        }
                        true
                    },
                    clusterContent = { cluster ->
                        ClusterMarkerContent(
                            cluster,
                            isSelected = selectedRestaurantName.value == cluster.position.toString(),
                        )
                    },
                    clusterItemContent = { item ->
                        RestaurantMarkerContent(
                            item.restaurant,
                            isSelected = selectedRestaurantId.value == item.restaurant.id.toString(),
                        )
                    },
                )

                // The pin drawable is drawn onto a bitmap at its intrinsic size to build the
                // marker icon; if the resource cannot be loaded, null is passed and no custom icon
                // is used.
                val drawable = ContextCompat.getDrawable(context, R.drawable.ic_user_location_pin)
                val descriptor = if (drawable != null) {
                    val bitmap = Bitmap.createBitmap(
                        drawable.intrinsicWidth,
                        drawable.intrinsicHeight,
                        Bitmap.Config.ARGB_8888,
                    )
                    val canvas = Canvas(bitmap)
                    drawable.setBounds(0, 0, canvas.width, canvas.height)
                    drawable.draw(canvas)
                    BitmapDescriptorFactory.fromBitmap(bitmap)
                } else {
                    null
                }
                Marker(state = markerState, icon = descriptor)
            }

            MapDineInHeader(
                modifier = Modifier.constrainAs(header) {
                    top.linkTo(parent.top, 12.dp)
                    start.linkTo(parent.start, 16.dp)
                    end.linkTo(parent.end, 16.dp)
                },
                onBackClick = { dismissListener.dismiss() },
                onFilterClick = { isDiningFiltersVisible.value = true },
                onAddressClick = { viewModel.onAddressClicked() },
                userAddress = userAddress.value,
                filtersCount = diningOptions.value.size +
                    if (businessTypeFilterState.value != BusinessTypeFilterState.ALL) 1 else 0,
            )

            AnimatedVisibility(
                visible = restaurants.value.isNotEmpty(),
                modifier = Modifier.constrainAs(list) {
                    // Only the bottom is constrained, 60 dp above the parent's bottom edge, the
                    // same offset the recenter button uses when no cards are shown.
                    bottom.linkTo(parent.bottom, 60.dp)
                },
            ) {
                LazyRow(
                    modifier = Modifier.fillMaxWidth(),
                    state = listState,
                    contentPadding = PaddingValues(end = 16.dp),
                    horizontalArrangement = if (restaurants.value.size > 1) Arrangement.Start else Arrangement.Center,
                ) {
                    items(restaurants.value) { restaurant ->
                        DineInRestaurantCard(
                            restaurant = restaurant,
                            userAddress = userAddress.value,
                            isSitting = isSitting,
                            isExpanded = isListExpanded.value,
                            onClick = { viewModel.onRestaurantClicked(restaurant, isSitting, userAddress.value) },
                        )
                    }
                }
            }

            AnimatedVisibility(
                visible = showSearchHere.value,
                modifier = Modifier.constrainAs(searchHere) {
                    top.linkTo(header.bottom, 24.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            ) {
                Box(
                    modifier = Modifier
                        .shadow(4.dp, RoundedCornerShape(25.dp))
                        .background(AppColors.secondary, RoundedCornerShape(25.dp))
                        .noRippleClickable {
                            // Builds a handler from the view model and camera state and invokes it
                            // at once on each tap.
                            MapCenterHandler(viewModel, cameraPositionState)()
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = stringResource(R.string.page_restaurant_list_map_search_here),
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
                        style = textStyle(color = Color.White, fontSize = 14.sp),
                    )
                }
            }

            // Clears the card row and both selection keys, then pans back to the user's address or
            // to the fallback point.
            FloatingActionButton(
                onClick = {
                    restaurants.value = emptyList()
                    selectedRestaurantId.value = null
                    selectedRestaurantName.value = null
                    lifecycleScope.launch {
                        val target = userAddress.value?.toLatLng() ?: DEFAULT_LAT_LNG
                        cameraPositionState.animate(CameraUpdateFactory.newLatLng(target))
                    }
                },
                modifier = Modifier
                    .size(56.dp)
                    .constrainAs(fab) {
                        // Sits 16 dp above the card row while it has items, and otherwise at the
                        // same 60 dp bottom offset the row would use.
                        if (hasRestaurants.value) {
                            bottom.linkTo(list.top, 16.dp)
                        } else {
                            bottom.linkTo(parent.bottom, 60.dp)
                        }
                        start.linkTo(parent.start, 16.dp)
                    },
                shape = CircleShape,
                containerColor = Color.White,
                elevation = FloatingActionButtonDefaults.elevation(defaultElevation = 4.dp),
            ) {
                Icon(imageVector = Icons.Filled.LocationOn, contentDescription = null)
            }

            // Drawn last in the layout so it appears above the map and the other overlays, centred
            // on the screen.
            if (isLoading.value) {
                CircularProgressIndicator(
                    modifier = Modifier.constrainAs(loading) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                    color = AppColors.primary.copy(alpha = 0.65f),
                )
            }
        }

        // Placed in the outer Box, not in the ConstraintLayout, so it is pinned to the bottom
        // centre above everything else.
        if (isDiningFiltersVisible.value) {
            DineInFilterSheet(
                modifier = Modifier.align(Alignment.BottomCenter),
                state = businessTypeFilterState.value,
                selectedRoute = if (isSitting) SelectedRoute.SITTING else SelectedRoute.PICKUP,
                selectedFilters = diningOptions.value,
                sortPreference = null,
                filterBottomSheetDineInSource = if (isSitting) FilterBottomSheetDineInSource.DINE_IN_PAGE else FilterBottomSheetDineInSource.RESTAURANT_PAGE,
                onStateChange = BusinessTypeFilterHandler(viewModel),
                onClearClicked = {
                    restaurants.value = emptyList()
                    diningOptions.value.filterIsInstance<GalneToOption>().forEach { viewModel.applyFilterTake(it) }
                },
                onDismissRequest = { isDiningFiltersVisible.value = false },
                onCheckChange = FilterToggleHandler(viewModel, restaurants),
                isDineInOnly = true,
            )
        }
    }
}

/**
 * Fallback coordinates used for the camera, the marker and recentring whenever no user address is
 * available.
 */
private val DEFAULT_LAT_LNG = LatLng(32.086786, 34.790134)

/**
 * Builds a map point from the address fields, latitude first and longitude second.
 */
private fun UserAddress.toLatLng() = LatLng(addressLat, addressLong)
