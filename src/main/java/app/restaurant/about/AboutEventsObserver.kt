/*
 * Turns one-shot events from the about screen's view model into outside intents: a map for
 * navigation and the dialer for a phone number. observeRestaurantAboutEvents suspends while the
 * fragment's view is at least STARTED and collects the view model's events flow through
 * AboutEventHandler. Collection is cancelled when the view falls below STARTED and begins again
 * when it returns. It must be called from a coroutine, and it does not return until the view
 * lifecycle is destroyed.
 */
package app.restaurant.about

import android.content.Intent
import android.content.Intent.ACTION_DIAL
import android.content.Intent.ACTION_VIEW
import android.net.Uri
import androidx.core.net.toUri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.alvora.tbapp.features.restaurants.menu.about.views.RestaurantAboutFragment
import kotlinx.coroutines.flow.FlowCollector
import restaurants.about.RestaurantAboutEvent
import restaurants.about.RestaurantAboutEvent.OnNavigateClicked
import restaurants.about.RestaurantAboutEvent.OnRestaurantPhoneClicked

class AboutEventsObserver(private val fragment: RestaurantAboutFragment) {
    suspend fun observeRestaurantAboutEvents() {
        // The block runs again on each return to STARTED, so a new collector and handler are built
        // every time and no handler state outlives a stop.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            AboutStateCollector(fragment).collectEvents()
        }
    }

    private class AboutStateCollector(private val fragment: RestaurantAboutFragment) {
        suspend fun collectEvents() {
            fragment.viewModel.events.collect(AboutEventHandler(fragment))
        }
    }

    private class AboutEventHandler(private val fragment: RestaurantAboutFragment) :
        FlowCollector<RestaurantAboutEvent> {
        override suspend fun emit(value: RestaurantAboutEvent) {
            when (value) {
                is OnNavigateClicked -> {
                    val lat = value.latLng.latitude
                    val lng = value.latLng.longitude
                    // For latitude 48.1 and longitude 11.5 this gives geo:48.1,11.5?q=48.1,11.5,
                    // so the query repeats the same point as the centre.
                    val uri = "$lat,$lng".let { latLng -> "geo:$latLng?q=$latLng".toUri() }
                    val mapIntent = Intent(ACTION_VIEW, uri)
                    // A detached fragment has no context, and in that case the navigate click is
                    // dropped silently.
                    fragment.context?.let { context ->
                        if (mapIntent.resolveActivity(context.packageManager) != null) {
                            fragment.startActivity(mapIntent)
                        } else {
                            // No app handles geo: URIs, fall back to the maps web page
                            val mapUri = "https://maps.google.com/maps?q=$lat,$lng".toUri()
                            val openMapIntent = Intent(ACTION_VIEW, mapUri)
                            fragment.startActivity(openMapIntent)
                        }
                    }
                }

                is OnRestaurantPhoneClicked -> {
                    val phoneNumber = value.phoneNumber

                    // Uri.fromParts escapes the number as the scheme-specific part, so a character
                    // such as # stays part of the number. ACTION_DIAL only fills in the dialer and
                    // does not place a call. Nothing happens if the fragment has no activity.
                    fragment.activity?.startActivity(Intent(ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null)))
                }
            }
        }
    }
}
