/*
 * Turns the dine-in restaurant screen's view model events into Android intents and navigation. The
 * collector reads the fragment's view lifecycle and view model, so observe must be called once the
 * view exists, and it suspends while collecting. Map, share, dial and empty events each start an
 * activity. An order event picks a delivery or pickup route and navigates into the restaurant
 * graph through ActionRestaurantDineInFragmentToRestaurantNavGraph.
 */
package dinein.events

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.extensions.navigateWithDirectionsSafely
import com.alvora.tbapp.R
import com.alvora.tbapp.features.home.HomeNavigationActivity
import com.alvora.tbapp.features.restaurants.menu.dinein.DineInRestaurantFragment
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import restaurant.events.RestaurantEvent

/**
 * An events collector for [DineInRestaurantFragment]
 *
 */
class DineInEventsCollector(private val fragment: DineInRestaurantFragment) {

    suspend fun observe() {

        // Events are collected only while the view is at least STARTED. collect handles them one
        // at a time, each to completion, and collection restarts on every return to STARTED.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

            (fragment.viewModel).getEvents().collect { event ->

                when (event) {

                    is RestaurantEvent.OnNavigateClicked -> {
                        with(event) {
                            // The geo URI carries the coordinates both as the location and as the
                            // query. For example, latitude 32.1 and longitude 34.8 give
                            // geo:32.1,34.8?q=32.1,34.8.
                            val gmmIntentUri = Uri.parse("geo:$latitude,$longitude?q=$latitude,$longitude")
                            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                            // When the fragment has no context, such as after it is detached, the
                            // event is dropped.
                            fragment.context?.let {
                                // If no installed app handles the geo URI, the same coordinates
                                // are opened as a maps web URL instead.
                                if (mapIntent.resolveActivity(it.packageManager) != null) {
                                    fragment.startActivity(mapIntent)
                                } else {
                                    val gmmIntentUriNull = Uri.parse("https://maps.google.com/maps?q=$latitude,$longitude")
                                    val mapIntentNull = Intent(Intent.ACTION_VIEW, gmmIntentUriNull)
                                    fragment.startActivity(mapIntentNull)
                                }
                            }
                        }
                    }

                    is RestaurantEvent.OnShareRestaurantClicked -> {
                        with(event) {
                            // With a null restaurant, the message gets null for the name and the
                            // text null for the id, since toString on a null receiver yields that
                            // text.
                            val text = fragment.getString(
                                R.string.page_restaurant_share_message_text,
                                restaurant?.name,
                                restaurant?.id.toString(),
                            )
                            fragment.startActivity(
                                Intent.createChooser(
                                    Intent().apply {
                                        action = Intent.ACTION_SEND
                                        type = "text/plain"
                                        putExtra(Intent.EXTRA_TEXT, text)
                                    },
                                    fragment.getString(R.string.page_restaurant_toolbar_menu_share),
                                ),
                            )
                        }
                    }

                    is RestaurantEvent.OnOrderFromRestaurantClicked -> {

                        with(event) {
                            // Delivery wins whenever its rule is active. Pickup is chosen only
                            // when delivery is inactive and pickup is active: delivery false and
                            // pickup true give PICKUP, while false and false fall back to
                            // DELIVERY.
                            val selectedRouteVal = when {

                                // delivery
                                isDeliveryRuleActive -> SelectedRoute.DELIVERY.value

                                // pickup
                                isDeliveryRuleActive.not() && isPickupRuleActive -> SelectedRoute.PICKUP.value

                                // default to delivery
                                else -> SelectedRoute.DELIVERY.value
                            }

                            // The card image URL comes from the fragment rather than the event.
                            // Every other argument is taken or derived from the event's data.
                            navigateWithDirectionsSafely(
                                ActionRestaurantDineInFragmentToRestaurantNavGraph(
                                    selectedRoute = selectedRouteVal,
                                    address = userAddress,
                                    restaurantId = restaurantData.id,
                                    businessType = restaurantData.businessType.type,
                                    cardImageUrl = fragment.cardImageUrl,
                                    isKosher = restaurantData.isKosher,
                                ),
                                fragment,
                            )
                        }
                    }

                    is RestaurantEvent.OnRestaurantPhoneClicked -> {
                        // ACTION_DIAL opens the dialer with the number filled in and does not
                        // place the call itself.
                        val dialUri = Uri.fromParts("tel", event.phoneNumber, null)
                        val intent = Intent(Intent.ACTION_DIAL, dialUri)
                        // With no attached activity the call is skipped through the safe call, so
                        // nothing is started.
                        fragment.activity?.startActivity(intent)
                    }

                    RestaurantEvent.Empty -> {
                        fragment.activity?.let { activity ->
                            val intent = Intent(activity, HomeNavigationActivity::class.java)
                            // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing
                            // HomeNavigationActivity in the task, so going back does not return to
                            // the screens that were above it.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            activity.startActivity(intent)
                        }
                    }
                }
            }
        }
    }
}
