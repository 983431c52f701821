package com.alvora.tbapp.features.chat.models.events

class LowRestaurantRatingEvent {
    companion object {
        /**
         * List of all keys relevant to the LowRestaurantRatingEvent flow
         */

        enum class Param(val key: String) {
            /**
             * The key is "resID", unlike the "restaurant_id" used by the other events.
             */
            RESTAURANT_ID("resID"),
            RATING("rating"),
            PLATFORM("platform")
        }
    }
}
