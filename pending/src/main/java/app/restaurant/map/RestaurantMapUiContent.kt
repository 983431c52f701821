package app.restaurant.map

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.components.AppSnackbar
import app.location.helper.LocationHelper
import app.extensions.hasLocationPermission
import app.restaurants.map2.MapClusterItem
import theme.AppColors
import app.theme.SnackbarMessages
import com.alvora.tbapp.R
import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant
import kotlinx.coroutines.CoroutineScope

/**
 * Composable body of the map screen's constraint layout. It lays out the map, the location, list
 * and action buttons, the restaurants block, the overlay, and the optional loader and snackbar.
 */
class RestaurantMapUiContent(
    val contentTracker: MutableState<Unit>,
    val constraintScope: ConstraintLayoutScope,
    val onHelpersChanged: () -> Unit,
    val context: Context,
    val mapController: ul.d_2,
    val coroutineScope: CoroutineScope,
    val userAddress: UserAddress?,
    val viewModel: MapViewModel,
    val locationProvider: LocationHelper,
    val restaurants: List<Restaurant>,
    val onRestaurantClick: (Restaurant) -> Unit,
    val onMapClick: () -> Unit,
    val markers: SnapshotStateList<MapClusterItem>,
    val mapState: androidx.compose.foundation.lazy.LazyListState,
    val visibleRestaurants: MutableState<List<Restaurant>>,
    val showPermissionMissing: MutableState<Boolean>,
    val carouselState: androidx.compose.runtime.State<*>,
    val onBack: (Restaurant) -> Unit,
    val restaurantSource: MutableState<List<Restaurant>>,
    val overlayVisible: MutableState<Boolean>,
    val isLoading: MutableState<Boolean>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When the caller reports no changed inputs and the composer may skip, the whole body is
        // skipped and the previous layout is kept.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        // This state is written on every pass that runs the body, so readers of it observe that
        // the content recomposed.
        contentTracker.value = Unit
        val scope = constraintScope
        // Remembered so that a change of helpers can be reported after the content is laid out
        val previousHelpersHashCode = scope.helpersHashCode
        // Every start group needs a matching end group, and this one closes at the end of the
        // body. Each conditional branch below opens and closes its own group with a distinct key.
        composer.startReplaceGroup(-791197526)
        // The eight references are assigned by position. Reordering the names changes which
        // composable each constraint block targets.
        val (mapRef, locationButtonRef, actionButtonRef, listButtonRef, restaurantsRef, overlayRef, loaderRef, snackbarRef) =
            scope.createRefs()

        val hasPermission = context.hasLocationPermission()
        val mapProperties = ul.k1_2(hasPermission, 507)
        val mapUiSettings = ul.r1_2(736)
        val fillModifier = g0.p3_2.c
        // Remembered values are read back by call order. The sequence of rememberedValue calls in
        // this body must stay the same on every pass.
        var mapConstraints = composer.rememberedValue()
        if (mapConstraints === Composer.Empty) {
            mapConstraints = MapConstraints
            composer.updateRememberedValue(mapConstraints)
        }
        @Suppress("UNCHECKED_CAST")
        val mapModifier = with(scope) {
            fillModifier.constrainAs(mapRef, mapConstraints as (ConstrainScope) -> Unit)
        }

        // Non-short-circuit `or` makes every changed check run and record its new key. With `||`,
        // a true first check would leave the later keys stale.
        val mapLoadedKeysChanged = composer.changedInstance(coroutineScope) or
            composer.changedInstance(userAddress) or
            composer.changedInstance(mapController)
        var onMapLoaded = composer.rememberedValue()
        if (mapLoadedKeysChanged || onMapLoaded === Composer.Empty) {
            onMapLoaded = MapLoadedAction(coroutineScope, userAddress, mapController)
            composer.updateRememberedValue(onMapLoaded)
        }
        val mapContent = q1.k.b(
            -2025490902,
            MarkerLayer(markers, coroutineScope, mapController, mapState, visibleRestaurants),
            composer
        )
        @Suppress("UNCHECKED_CAST")
        ul.b0_2.a(
            mapModifier, mapController, null, mapProperties, mapUiSettings, null,
            onMapLoaded as () -> Unit, null, null, mapContent, composer, 0, 100663296, 259930
        )

        val circleShape = o0.h_2.a
        val elevation = 4f
        val locationButtonElevation = g1.i9_2.c(elevation)
        val buttonContainerColor = e2.x0_2.f
        val locationButtonBase = g0.q4_2.d(Modifier)
        // The location button's constraints reference the action button, so they are rebuilt
        // whenever that reference changes.
        val actionRefChanged = composer.changed(actionButtonRef)
        var locationConstraints = composer.rememberedValue()
        if (actionRefChanged || locationConstraints === Composer.Empty) {
            locationConstraints = ConstrainAnchorBlock(actionButtonRef)
            composer.updateRememberedValue(locationConstraints)
        }
        @Suppress("UNCHECKED_CAST")
        val locationButtonModifier = with(scope) {
            locationButtonBase.constrainAs(locationButtonRef, locationConstraints as (ConstrainScope) -> Unit)
        }
        val locationKeysChanged = composer.changedInstance(context) or
            composer.changedInstance(viewModel) or
            composer.changedInstance(locationProvider)
        var onLocationClick = composer.rememberedValue()
        // Recreated only when context, view model or location helper change. The two state holders
        // come from the pass that created the action.
        if (locationKeysChanged || onLocationClick === Composer.Empty) {
            onLocationClick = LocationCheckAction(
                context, viewModel, locationProvider, showPermissionMissing, visibleRestaurants
            )
            composer.updateRememberedValue(onLocationClick)
        }
        @Suppress("UNCHECKED_CAST")
        g1.u9_2.a(
            onLocationClick as () -> Unit, locationButtonModifier, circleShape, buttonContainerColor, 0L,
            locationButtonElevation, RestaurantMapIcons.locationButtonIcon, composer, 12585984, 80
        )

        val restaurants = this.restaurants
        // False for an empty restaurant list. This is the first argument to the list button.
        val hasRestaurants = !restaurants.isEmpty()
        // 50 is used both for the list button's rounded shape and for the snackbar's base
        // modifier.
        val roundedSize = 50f
        val listButtonShape = o0.h_2.b(roundedSize)
        val primary = AppColors.primary
        val surface = AppColors.surface
        val accent = AppColors.accent
        val listButtonColors = g1.tf_2(
            primary, surface, surface, surface, primary, surface, surface, surface, accent, primary,
            buttonContainerColor, buttonContainerColor, buttonContainerColor
        )
        val listButtonBase = g0.q4_2.d(Modifier)
        val locationRefChanged = composer.changed(locationButtonRef)
        var listConstraints = composer.rememberedValue()
        if (locationRefChanged || listConstraints === Composer.Empty) {
            listConstraints = ListButtonConstraints(locationButtonRef)
            composer.updateRememberedValue(listConstraints)
        }
        @Suppress("UNCHECKED_CAST")
        val listButtonModifier = with(scope) {
            listButtonBase.constrainAs(listButtonRef, listConstraints as (ConstrainScope) -> Unit)
        }
        val listButtonElevation = g1.wf(elevation, elevation, elevation, elevation, elevation, 0)
        val onRestaurantClick = this.onRestaurantClick
        val restaurantClickChanged = composer.changed(onRestaurantClick)
        var onListClick = composer.rememberedValue()
        if (restaurantClickChanged || onListClick === Composer.Empty) {
            onListClick = ListButtonClick(onRestaurantClick)
            composer.updateRememberedValue(onListClick)
        }
        @Suppress("UNCHECKED_CAST")
        g1.u2_2.b(
            hasRestaurants, onListClick as () -> Unit,
            q1.k.b(327056420, ListButtonContent(restaurants), composer),
            listButtonModifier, false, RestaurantMapIcons.listButtonIcon, listButtonShape, listButtonColors,
            listButtonElevation, null, composer, 805503360, 2128
        )

        val actionButtonElevation = g1.i9_2.c(elevation)
        val actionButtonBase = g0.q4_2.d(Modifier)
        var actionConstraints = composer.rememberedValue()
        // No keys: these constraints refer to no other reference, so one instance serves every
        // pass.
        if (actionConstraints === Composer.Empty) {
            actionConstraints = ActionButtonConstraints
            composer.updateRememberedValue(actionConstraints)
        }
        @Suppress("UNCHECKED_CAST")
        val actionButtonModifier = with(scope) {
            actionButtonBase.constrainAs(actionButtonRef, actionConstraints as (ConstrainScope) -> Unit)
        }
        val onMapClick = this.onMapClick
        val mapClickChanged = composer.changed(onMapClick)
        var onActionClick = composer.rememberedValue()
        if (mapClickChanged || onActionClick === Composer.Empty) {
            onActionClick = ActionButtonClick(onMapClick)
            composer.updateRememberedValue(onActionClick)
        }
        @Suppress("UNCHECKED_CAST")
        g1.u9_2.a(
            onActionClick as () -> Unit, actionButtonModifier, circleShape, buttonContainerColor, 0L,
            actionButtonElevation, RestaurantMapIcons.actionButtonIcon, composer, 12585984, 80
        )

        // Reading the state value during composition makes this body recompose whenever the
        // visible list changes.
        val hasVisibleRestaurants = !visibleRestaurants.value.isEmpty()
        var restaurantsConstraints = composer.rememberedValue()
        if (restaurantsConstraints === Composer.Empty) {
            restaurantsConstraints = RestaurantsConstraints
            composer.updateRememberedValue(restaurantsConstraints)
        }
        @Suppress("UNCHECKED_CAST")
        val restaurantsModifier = with(scope) {
            Modifier.constrainAs(restaurantsRef, restaurantsConstraints as (ConstrainScope) -> Unit)
        }
        x.j0_2.f(
            hasVisibleRestaurants, restaurantsModifier, null, null, null,
            q1.k.b(
                1946862665,
                RestaurantsContent(
                    mapState, carouselState, viewModel, context, onBack, visibleRestaurants, restaurantSource
                ),
                composer
            ),
            composer, 196608, 28
        )

        // Read during composition, so toggling the overlay flag recomposes this body.
        val showOverlay = overlayVisible.value
        var overlayConstraints = composer.rememberedValue()
        if (overlayConstraints === Composer.Empty) {
            overlayConstraints = OverlayConstraints
            composer.updateRememberedValue(overlayConstraints)
        }
        @Suppress("UNCHECKED_CAST")
        val overlayModifier = with(scope) {
            Modifier.constrainAs(overlayRef, overlayConstraints as (ConstrainScope) -> Unit)
        }
        x.j0_2.f(
            showOverlay, overlayModifier, null, null, null,
            q1.k.b(503981312, OverlayContent(viewModel, mapController), composer),
            composer, 196608, 28
        )

        // The loader is composed only while loading. The else branch opens an empty group so the
        // slot layout stays consistent between the two cases.
        if (isLoading.value) {
            composer.startReplaceGroup(-783069575)
            val loaderColor = e2.x0_2.b(0.65f, AppColors.secondary)
            var loaderConstraints = composer.rememberedValue()
            if (loaderConstraints === Composer.Empty) {
                loaderConstraints = LoaderConstraints
                composer.updateRememberedValue(loaderConstraints)
            }
            @Suppress("UNCHECKED_CAST")
            val loaderModifier = with(scope) {
                Modifier.constrainAs(loaderRef, loaderConstraints as (ConstrainScope) -> Unit)
            }
            g1.re_2.a(loaderModifier, loaderColor, 0f, 0L, 0, 0f, composer, 48, 60)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-782667567)
            composer.endReplaceGroup()
        }

        val showPermissionMissing = this.showPermissionMissing
        // The snackbar exists only while the permission flag is set. As with the loader, the other
        // branch keeps an empty group.
        if (showPermissionMissing.value) {
            composer.startReplaceGroup(-782593043)
            val snackbarBase = g0.p3_2.b(
                g0.v1_2.a(g0.u2_2.f(g0.p3_2.d(Modifier, 1f), 16f), g0.w1_2.Min),
                0f,
                roundedSize,
                1
            )
            var snackbarConstraints = composer.rememberedValue()
            if (snackbarConstraints === Composer.Empty) {
                snackbarConstraints = SnackbarConstraints
                composer.updateRememberedValue(snackbarConstraints)
            }
            @Suppress("UNCHECKED_CAST")
            val snackbarModifier = with(scope) {
                snackbarBase.constrainAs(snackbarRef, snackbarConstraints as (ConstrainScope) -> Unit)
            }
            val actionLabel = d3.g_2.c(composer, R.string.ok)
            val message = d3.g_2.c(composer, R.string.location_permission_missing)
            // Remembered without keys, so the dismiss action always holds the state holder from
            // its first creation.
            var onDismiss = composer.rememberedValue()
            if (onDismiss === Composer.Empty) {
                onDismiss = SnackbarDismissAction(showPermissionMissing)
                composer.updateRememberedValue(onDismiss)
            }
            @Suppress("UNCHECKED_CAST")
            AppSnackbar.show(
                SnackbarMessages.create(actionLabel, message, onDismiss as () -> Unit),
                snackbarModifier,
                composer,
                0
            )
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-781871983)
            composer.endReplaceGroup()
        }
        composer.endReplaceGroup()

        // Constraint helpers may have been added or removed while the refs were built. The
        // callback is deferred as a side effect, so it runs after this composition is applied.
        if (scope.helpersHashCode != previousHelpersHashCode) {
            composer.recordSideEffect(onHelpersChanged)
        }
    }
}
