/*
 * Chooses the body of the toolbar scaffold from two flags, checked in order. While loading it
 * shows only the dine-in banner button. When the filter dialog flag is set it shows a
 * reset-filters empty state. Otherwise it shows a refreshable box holding the restaurant list.
 * Loading takes precedence, so the empty state stays hidden until loading ends. The list content
 * object shares the same MutableState objects, so later value changes reach it without rebuilding
 * it.
 */
package app.restaurants.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import app.restaurants.dinein2.DineInViewModelBase
import app.ui.shared.RefreshState
import app.ui.shared.ToolbarBodyScope
import app.ui.shared.ToolbarScaffoldState
import app.ui.shared.refreshable
import com.alvora.tbapp.features.filters.repository.BusinessTypeFilterState
import com.alvora.tbapp.features.restaurants.list.announcement.network.model.SystemAnnouncementResponse

class RestaurantListScaffoldContent(
    private val viewModel: DineInViewModelBase,
    private val refreshState: RefreshState,
    private val isLoadingState: MutableState<Boolean>,
    private val openFilterDialogState: MutableState<Boolean>,
    private val toolbarScaffoldState: ToolbarScaffoldState,
    private val restaurantsState: MutableState<List<*>>,
    private val listState: LazyListState,
    private val context: Context,
    private val pagerState: MutableState<*>,
    private val filterState: MutableState<BusinessTypeFilterState>,
    private val announcementState: MutableState<SystemAnnouncementResponse?>,
    private val dineInState: MutableState<List<*>>,
    private val selectedRouteState: MutableState<*>,
) {

    @Composable
    operator fun invoke(scope: ToolbarBodyScope) {
        if (isLoadingState.value) {
            DineInBannerButton()
        } else if (openFilterDialogState.value) {
            // Keeps the empty state below the expanded toolbar.
            val toolbarHeight =
                with(LocalDensity.current) { toolbarScaffoldState.toolbarState.height.toDp() }
            // The toolbar height is converted from pixels with the current density: 168px at
            // density 2.0 gives 84dp of top padding, and scope.bodyModifier wraps the result.
            ResetFiltersEmptyState(
                modifier = scope.bodyModifier(Modifier.fillMaxSize().padding(top = toolbarHeight)),
                list = restaurantsState.value,
                onClick = { viewModel.onShowAllClicked() },
            )
        } else {
            Box(
                modifier = Modifier.fillMaxSize().background(Color.White).refreshable(refreshState),
                contentAlignment = Alignment.TopStart,
            ) {
                LazyColumn(
                    modifier = Modifier.fillMaxWidth(),
                    state = listState,
                    content =
                        remember(viewModel, context) {
                            // Only viewModel and context are remember keys. If other state holders
                            // passed to this class are replaced while those two stay the same, the
                            // remembered content keeps the earlier ones.
                            RestaurantListContent(
                                viewModel = viewModel,
                                pagerState = pagerState,
                                restaurantsState = restaurantsState,
                                filterState = filterState,
                                announcementState = announcementState,
                                dineInState = dineInState,
                                context = context,
                                selectedRouteState = selectedRouteState,
                            )
                        },
                )
            }
        }
    }
}
