/*
 * Collects network-error flags. On true, it shows an indefinite snackbar on the activity's root,
 * with a try-again action handled by RecreateClickListener. A false value does nothing here, so a
 * bar already shown is not dismissed.
 */
package app.home2

import com.alvora.tbapp.R
import com.alvora.tbapp.features.home.HomeNavigationActivity
import com.google.android.material.snackbar.Snackbar
import norsara.com.core.views.snackBar

class NetworkErrorObserverCoroutine(activity: HomeNavigationActivity) {
    private val activity = activity

    suspend fun emit(isNetworkError: Boolean) {
        if (isNetworkError) {
            val root = activity.binding.root

            // The bar stays until its action is tapped or it is dismissed.
            root.snackBar(
                activity.getString(R.string.error_message_network_unavailable),
                Snackbar.LENGTH_INDEFINITE,
                Pair(
                    activity.getString(R.string.try_again),
                    RecreateClickListener(activity)
                )
            )
        }
    }
}
