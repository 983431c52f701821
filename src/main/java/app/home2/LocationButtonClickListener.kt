/*
 * On each click, initialises the activity's location view model with its location helper; the
 * clicked view is ignored.
 */
package app.home2

import android.view.View
import com.alvora.tbapp.features.home.HomeNavigationActivity

class LocationButtonClickListener(private val activity: HomeNavigationActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        with(activity) {
            locationViewModel.initialize(locationHelper)
        }
    }
}
