/*
 * Drives a group page screen by publishing loading, success or error states for a group's
 * locations through one ResourceLiveData, and separately tracks whether the current user is a
 * company user. loadGroupPage fetches on the IO dispatcher, maps the response to a UI model and
 * publishes it. trackGroupPageLoaded sends a Firebase event describing the page and any deep link.
 */
package features.grouppage.viewmodel

import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.alvora.tbapp.features.grouppage.models.GroupPageResponse
import com.alvora.network.models.ErrorResponse
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseAppParams
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseEventName
import analytics2.AnalyticsEvent
import analytics2.TrackerType
import app.lifecycle.CrashReporter
import app.menu.usecases.ValueMatcher
import app.state2.Resource
import app.state2.ResourceLiveData
import app.grouppage.mapping.GroupPageMapper
import app.groups.model.GroupPageUiModel
import app.tracking.AnalyticsDispatcher
import feature.flags.FeatureType
import grouppage.GroupPageFragmentArgs
import location.LocationRepository
import dispatchers.CoroutineDispatchers
import user.UserRepository2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GroupPageViewModel(
    private val groupPageRepository: LocationRepository,
    private val groupPageMapper: GroupPageMapper,
    private val dispatcherProvider: CoroutineDispatchers,
    private val featureFlags: ValueMatcher,
    private val userProvider: UserRepository2
) : GroupPageViewModelBase() {

    /**
     * Init and loadGroupPage publish null data until SUCCESS carries the mapped UI model.
     */
    private val pageState: ResourceLiveData<GroupPageUiModel?> = ResourceLiveData()
    /**
     * Stays false until the init coroutine reads the user, and also stays false when no user is
     * returned.
     */
    private val companyUserFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Points to the same flow object as companyUserFlow, so collectors of the exposed flow see the
     * value set in init.
     */
    private val companyUserFlowPublic: MutableStateFlow<Boolean> = companyUserFlow

    init {
        // The live data reuses a single resource instance and republishes it on each state change
        val resource = pageState.resource
        resource.status = Resource.Status.CREATED
        resource.data = null
        pageState.publish(resource)
        // Runs in viewModelScope, so the user lookup is cancelled if the view model is cleared
        // before it finishes.
        viewModelScope.launch {
            userProvider.getUser().let {
                companyUserFlow.value = (it != null && it.isCompanyUser)
            }
        }
    }

    override fun loadGroupPage(position: LatLng, groupId: Int) {
        // Resets to LOADING with null data before the fetch, so any previously shown page is
        // cleared.
        val resource = pageState.resource
        resource.status = Resource.Status.LOADING
        resource.data = null
        pageState.publish(resource)
        viewModelScope.launch {
            try {
                val pageResponse = withContext(dispatcherProvider.io) {
                    groupPageRepository.fetchLocations(groupId, position)
                }
                // The cast assumes the repository returned a GroupPageResponse; any other type
                // throws and lands in the general Exception branch.
                val uiState = groupPageMapper.handle(pageResponse as GroupPageResponse)
                val loaded = pageState.resource
                loaded.status = Resource.Status.SUCCESS
                loaded.data = uiState
                pageState.publish(loaded)
            } catch (error: ErrorResponse) {
                // ErrorResponse is caught before the general branch. Both paths report to
                // CrashReporter and then put the live data into its error state.
                CrashReporter.report(null, error)
                pageState.setError(error)
            } catch (e: Exception) {
                CrashReporter.report(null, e)
                pageState.setError(e)
            }
        }
    }

    override fun getPageState(): ResourceLiveData<GroupPageUiModel?> = pageState
    /**
     * Reads a boolean feature flag by its key through ValueMatcher.
     */
    override fun isSdfoOpenTimeStripeEnabled(): Boolean =
        featureFlags.matches(FeatureType.BooleanFeatureType, "feature_sdfo_open_time_stripe")

    override fun getCompanyUserFlow(): MutableStateFlow<Boolean> = companyUserFlowPublic

    override fun trackGroupPageLoaded(groupName: String?, args: GroupPageFragmentArgs) {
        // The deep link flag is true only when args carry a deep link; source and referrer are
        // null otherwise.
        AnalyticsDispatcher.dispatch(
            AnalyticsEvent(
                FirebaseEventName.GROUP_PAGE_LOADED.eventName,
                mapOf(
                    FirebaseAppParams.GROUP_PAGE_NAME.param to groupName,
                    FirebaseAppParams.DEEPLINK.param to (args.deepLink != null),
                    FirebaseAppParams.DEEPLINK_SOURCE.param to args.deepLink?.source,
                    FirebaseAppParams.REFERRER.param to args.deepLink?.referrer
                ),
                arrayOf(TrackerType.FIREBASE_TRACKER_TYPE)
            )
        )
    }
}
