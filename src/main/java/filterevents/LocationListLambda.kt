package filterevents

import app.restaurantlist.ui.GalneToState
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the filter and sort state of the restaurant list as a flow that callers update in place.
 */
interface LocationListLambda {
    val flow: MutableStateFlow<GalneToState>
}
