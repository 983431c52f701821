package dinein.events

import androidx.compose.runtime.Composable
import app.dinein.ui.DineInRestaurantUi
import app.events4.DismissListener
import com.alvora.tbapp.features.restaurants.menu.dinein.DineInRestaurantFragment

/**
 * The content of [DineInRestaurantFragment]: the dine-in page for the fragment's view model, card
 * image and the restaurant logo [iconUrl]. Dismissing it closes the hosting activity.
 */
@Composable
fun DineInEventsContent(fragment: DineInRestaurantFragment, iconUrl: String) {
    DineInRestaurantUi(
        fragment.viewModel,
        fragment.cardImageUrl,
        iconUrl,
        DismissListener { fragment.activity?.finish() },
    )
}
