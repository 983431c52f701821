package com.alvora.tbapp.features.chat.models.events

class OpenMenuPageEvent {
    companion object {
        /**
         * List of all keys relevant to the OpenMenuPageEvent flow
         */

        enum class Param(val key: String) {
            /**
             * PLATFORM is filled on creation. RESTAURANT_ID is filled by setRestaurantId.
             */
            RESTAURANT_ID("restaurant_id"),
            PLATFORM("platform")
        }
    }
}
