/*
 * Handles a chosen delivery-type segment. It finds the segment's position in routesState and uses
 * that position to pick both the FilterSegmentState entry with the same ordinal and the route. It
 * then starts the route update in the view model's scope, pushes the filter segment, sends an
 * analytics event and notifies the listener.
 */
package app.address4

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.location.addresses2.AddressesListViewModel
import app.location.addresses2.UpdateSelectedRoutePicker
import app.orderoptions.ui.SegmentData
import app.tracking.AnalyticsDispatcher
import analytics2.AnalyticsEvent
import analytics2.TrackerType
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseEventName
import com.alvora.tbapp.features.location.list.ui.FilterSegmentState
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import params.SearchParamMap

class DeliveryTypeSelectedHandler(
  private val viewModel: AddressesListViewModel,
  private val callbacks: AddressListListener,
  private val routesState: MutableState<List<SegmentData<SelectedRoute>>>
) : Function1<SegmentData<SelectedRoute>, Unit> {

  override fun invoke(it: SegmentData<SelectedRoute>) {
    // Requires routesState to list segments in the same order as the FilterSegmentState entries. A
    // segment missing from the list gives index -1, and the array lookup throws.
    val filterSegment = FilterSegmentState.values()[routesState.value.indexOf(it)]
    val selectedRoute = routesState.value[routesState.value.indexOf(it)].data
    // This step runs without being awaited, so the filter update, analytics and callback below can
    // happen before the route change completes.
    viewModel.viewModelScope.launch {
      UpdateSelectedRoutePicker(
        viewModel = viewModel,
        route = selectedRoute
      ).perform()
    }
    viewModel.filterSegmentFlow.update { filterSegment }

    // The deliveryType property is null when the segment carries no route.
    AnalyticsDispatcher.dispatch(
      event = AnalyticsEvent(
        name = FirebaseEventName.HAS_SWITCHED_DELIVERY_TYPE.eventName,
        properties = SearchParamMap.of(
          "deliveryType", selectedRoute?.key
        ),
        types = arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
      )
    )
    callbacks.onDeliveryTypeSelected()
  }
}
