/*
 * Passes the features of the about state, or null when that state is empty, to the feature list.
 */
package app.dinein.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.alvora.tbapp.features.restaurants.menu.about.models.RestaurantAbout

@Composable
fun LazyItemScope.FeaturesItem(featuresState: MutableState<RestaurantAbout?>) {
    val value = featuresState.value
    RestaurantFeatureList(value?.features)
}
