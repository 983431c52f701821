/*
 * Gives the preference options that apply to a chosen route, such as delivery.
 */
package app.filters.adapters

import app.galneto.PreferenceOption
import com.alvora.tbapp.features.restaurants.models.SelectedRoute

public interface RouteSelector {
    public fun selectRoute(selectedRoute: SelectedRoute): List<PreferenceOption>
}
