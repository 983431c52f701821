/*
 * Collects the view model's spotlight flag and switches the activity's overlay compose view
 * between the spotlight and nothing. Both spotlight callbacks call setDineInSpotlightSeen(false),
 * and the second also selects the dine-in tab.
 */
package homenav

import android.view.View
import com.alvora.tbapp.features.home.HomeNavigationActivity
import com.alvora.tbapp.features.home.compose.HomeNavigationBottomNavigationBarType
import unnamed.DineInSpotlightUi

/** Shows the dine-in spotlight over the home while the view model asks for it. */
class SpotlightCollector(private val activity: HomeNavigationActivity) : suspend (Boolean) -> Unit {
    override suspend fun invoke(show: Boolean) {
        val view = activity.binding.homeActivityNewComposeView
        val viewModel = activity.locationViewModel
        if (show) {
            view.setContent {
                DineInSpotlightUi(
                    viewModel,
                    { viewModel.setDineInSpotlightSeen(false) },
                    {
                        viewModel.setDineInSpotlightSeen(false)
                        viewModel.updateNavBarSelectedItem(HomeNavigationBottomNavigationBarType.DINE_IN)
                    },
                )
            }
            view.visibility = View.VISIBLE
        } else {
            // Empty content replaces the spotlight, so none of it stays composed while the view is
            // gone.
            view.setContent {}
            view.visibility = View.GONE
        }
    }
}
