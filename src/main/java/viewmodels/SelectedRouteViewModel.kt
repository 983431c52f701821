package viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.alvora.tbapp.features.account.models.User
import com.alvora.tbapp.features.account.modules.UserDataSource
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import route.usecases.PendingFlowSupplier
import route.usecases.SetOrderRouteAction
import route.usecases.SetRouteAction

/** The route the app orders with now, as the route sheet shows it. */
data class SelectedRouteState(val route: SelectedRoute)

/**
 * The route sheet's view model: the current route (its chip is checked), the user (sit-in is offered to
 * users with money cards), and the choice of a new route.
 */
class SelectedRouteViewModel(
    userSource: UserDataSource,
    routeFlow: PendingFlowSupplier,
    private val setRoute: SetRouteAction,
    private val setOrderRoute: SetOrderRouteAction,
) : ViewModel() {
    val userFlow: Flow<User?> = userSource.userFlow()
    val selectedRouteState: LiveData<SelectedRouteState?> = routeFlow().map { SelectedRouteState(it) }.asLiveData()

    /** Sets [route] as both the committed and the pending route, as the addresses sheet's segment does. */
    fun selectRoute(route: SelectedRoute) {
        viewModelScope.launch {
            setRoute.run(route)
            setOrderRoute.run(route)
        }
    }
}
