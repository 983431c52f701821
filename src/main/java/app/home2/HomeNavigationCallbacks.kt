/*
 * Bridges UpdateCallbacks to the activity's main view model. Each event calls the view model
 * method of the same name, and the class keeps no state.
 */
package app.home2

import app.update3.UpdateCallbacks
import com.alvora.tbapp.features.home.HomeNavigationActivity

/**
 * Forwards [UpdateCallbacks] events to [HomeNavigationActivity.mainViewModel].
 */
internal class HomeNavigationCallbacks(private val activity: HomeNavigationActivity) : UpdateCallbacks {

    override fun onUpdateStarted() {
        activity.mainViewModel.onUpdateStarted()
    }

    override fun onUpdateCancelled() {
        activity.mainViewModel.onUpdateCancelled()
    }
}
