package app.orderoptions.picker

import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import delivery.rules.DeliveryRuleBase

/** The rules the order-type picker offers for a restaurant: its delivery rules, then its pickup rule if it has one. */
internal val RestaurantData.orderRules: List<DeliveryRuleBase>
    get() = deliveryRules + listOfNotNull(pickupRule)
