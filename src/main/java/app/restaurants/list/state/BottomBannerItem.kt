package app.restaurants.list.state

import app.restaurantlist.ui.OrderSummary

/** A banner at the bottom of the restaurant list: one of the user's active orders. */
typealias BottomBannerItem = OrderSummary
