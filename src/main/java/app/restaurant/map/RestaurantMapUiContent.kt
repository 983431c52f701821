/*
 * Shares a few state holders among its children. The restaurants holder is handed to the marker
 * click handlers, emptied by the location button and read by the bottom row. showPermissionMissing
 * lives only in this composable; the location button sets it and the snackbar shows while it is
 * true. The search button clears showRefreshButton and passes the camera's current target to the
 * view model. isRenting alone decides whether the loader exists, and every child is placed through
 * the eight references created at the top.
 */
package app.restaurant.map

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.extensions.hasLocationPermission
import app.galneto.PreferenceOption
import app.location.helper.LocationHelper
import app.restaurants.list.components.RestaurantListItem
import app.restaurants.map2.MapClusterItem
import com.alvora.tbapp.R
import com.alvora.tbapp.features.filters.FilterBottomSheetType
import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import kotlinx.coroutines.CoroutineScope
import theme.AppColors

/**
 * Body of the map screen's constraint layout: the map with the restaurants' clustered markers, the
 * filter button (top start), the list button (top end) and the location button, the restaurants of a
 * tapped cluster or marker at the bottom, the "search this area" button once the camera went far
 * from the address, the loader and the missing-permission snackbar.
 */
@Composable
fun ConstraintLayoutScope.RestaurantMapUiContent(
    context: Context,
    cameraPositionState: CameraPositionState,
    coroutineScope: CoroutineScope,
    address: UserAddress?,
    viewModel: MapViewModel,
    locationHelper: LocationHelper,
    selectedFilters: List<PreferenceOption>,
    onFilterClicked: (FilterBottomSheetType) -> Unit,
    onListButtonClicked: () -> Unit,
    selectedRestaurant: SnapshotStateList<MapClusterItem>,
    listState: LazyListState,
    restaurants: MutableState<List<Restaurant>>,
    refreshButtonVisible: MutableState<Boolean>,
    selectedRest: Any?,
    onRestaurantClicked: (Restaurant) -> Unit,
    refreshButtonLoading: MutableState<Boolean>,
    showRefreshButton: MutableState<Boolean>,
    isRenting: MutableState<Boolean>,
) {
    // Each destructured name gets its own reference, and each is used by exactly one constrainAs
    // below; some blocks also link to other children's references.
    val (mapRef, locationButtonRef, filterButtonRef, listButtonRef, restaurantsRef, overlayRef, loaderRef, snackbarRef) = createRefs()
    // Remembered here, so the flag survives recomposition but resets to false when this content
    // leaves the composition.
    val showPermissionMissing = remember { mutableStateOf(false) }

    // The permission is read on each recomposition, so the my-location layer turns on after a
    // grant only once this composable recomposes.
    GoogleMap(
        modifier = Modifier.fillMaxSize().constrainAs(mapRef, EmptyConstraints),
        cameraPositionState = cameraPositionState,
        properties = MapProperties(isMyLocationEnabled = context.hasLocationPermission()),
        uiSettings = MapUiSettings(compassEnabled = false, mapToolbarEnabled = false, myLocationButtonEnabled = false, zoomControlsEnabled = false),
        // Once loaded, the map moves to the address (or the default location).
        onMapLoaded = remember(coroutineScope, address, cameraPositionState) { CameraMoveLauncher(coroutineScope, address, cameraPositionState) },
    ) {
        // The same restaurants holder that the bottom row reads goes to the click handlers, so a
        // tap there can change which cards are shown.
        MarkerLayer(selectedRestaurant, coroutineScope, cameraPositionState, listState, restaurants)
    }

    // The action is remembered per onFilterClicked, so passing a new callback rebuilds it and the
    // button never calls a stale one.
    OutlinedButton(
        onClick = remember(onFilterClicked) { FilterButtonClickAction(onFilterClicked) },
        modifier = Modifier.constrainAs(filterButtonRef, MarginConstraints),
        colors = androidx.compose.material3.ButtonDefaults.outlinedButtonColors(containerColor = Color.White),
    ) {
        // A new FilterSummaryText is built and invoked on every recomposition, so the label always
        // reflects the current selectedFilters.
        FilterSummaryText(selectedFilters).invoke()
    }
    // Back to the list, with the restaurants it shows.
    Button(
        onClick = onListButtonClicked,
        modifier = Modifier.constrainAs(listButtonRef) {
            // The top uses the same 16 dp as ConstrainAnchorBlock, so the list button and the
            // location button share a top line before padding.
            top.linkTo(parent.top, 16.dp)
            end.linkTo(parent.end, 16.dp)
        },
        shape = RoundedCornerShape(50),
    ) {
        Text(stringResource(R.string.to_restaurant_list))
    }
    // The holders are not remember keys, so the action keeps the first restaurants holder it got.
    // ConstrainAnchorBlock centers the button under the list button with its top at 16 dp, and the
    // 56 dp top padding pushes it down to 16 + 56 = 72 dp from the top.
    FloatingActionButton(
        onClick = remember(context, viewModel, locationHelper) {
            LocationCheckAction(context, viewModel, locationHelper, showPermissionMissing, restaurants)
        },
        modifier = Modifier.constrainAs(locationButtonRef, ConstrainAnchorBlock(listButtonRef)).padding(top = 56.dp),
        shape = CircleShape,
        containerColor = Color.White,
        elevation = FloatingActionButtonDefaults.elevation(defaultElevation = 4.dp),
    ) {
        Icon(imageVector = Icons.Filled.LocationOn, contentDescription = null)
    }

    // The row is visible only while the holder has restaurants, so the location button, which
    // empties it, also hides the row.
    AnimatedVisibility(
        visible = restaurants.value.isNotEmpty(),
        modifier = Modifier.constrainAs(restaurantsRef) { bottom.linkTo(parent.bottom, 24.dp) },
    ) {
        // listState is also passed to MarkerLayer, so the click handlers there work on this row's
        // scroll state.
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            state = listState,
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Each card is 280 dp wide. On a 360 dp wide screen, 16 dp side padding plus 280 dp
            // plus 12 dp spacing is 308 dp, so one full card and 52 dp of the next card are
            // visible.
            items(restaurants.value) { restaurant ->
                RestaurantListItem(
                    restaurant, false, true, null, context,
                    Modifier.width(280.dp).background(Color.White, RoundedCornerShape(16.dp)).padding(12.dp),
                    false, false, false, true, false, onRestaurantClicked,
                )
            }
        }
    }

    // The button sits 24 dp below the filter button and is centered, because both horizontal edges
    // are linked to the parent.
    AnimatedVisibility(
        visible = showRefreshButton.value,
        modifier = Modifier.constrainAs(overlayRef) {
            top.linkTo(filterButtonRef.bottom, 24.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        },
    ) {
        // It hides itself before the request, so a second tap cannot be made while the view model
        // handles the move.
        Button(onClick = {
            showRefreshButton.value = false
            viewModel.moveCameraTo(cameraPositionState.position.target)
        }) {
            Text(stringResource(R.string.page_restaurant_list_map_search_here))
        }
    }

    // The indicator is only added to the layout while isRenting is true. Linking all four sides to
    // the parent centers it on the screen.
    if (isRenting.value) {
        CircularProgressIndicator(
            modifier = Modifier.constrainAs(loaderRef) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            color = AppColors.secondary.copy(alpha = 0.65f),
        )
    }

    // Padding comes before constrainAs, so the 16 dp bottom margin and the 16 dp padding add up:
    // the snackbar's visible bottom edge is 32 dp above the screen's bottom.
    if (showPermissionMissing.value) {
        Snackbar(
            modifier = Modifier.padding(16.dp).constrainAs(snackbarRef) { bottom.linkTo(parent.bottom, 16.dp) },
            action = {
                TextButton(onClick = remember { ResetFlagAction(showPermissionMissing) }) { Text(stringResource(R.string.ok)) }
            },
        ) {
            Text(stringResource(R.string.location_permission_missing))
        }
    }
}
