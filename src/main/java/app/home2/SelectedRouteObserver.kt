package app.home2

import androidx.lifecycle.Observer
import app.flowstate.Event
import com.alvora.tbapp.features.home.HomeNavigationActivity
import com.alvora.tbapp.features.restaurants.models.SelectedRoute

/** A newly selected route (delivery, pickup, dine-in) reloads the home for it. */
class SelectedRouteObserver(private val activity: HomeNavigationActivity) : Observer<Event<SelectedRoute>> {
    override fun onChanged(value: Event<SelectedRoute>) {
        value.getContentOnce()?.let { activity.locationViewModel.refreshHome() }
    }
}
