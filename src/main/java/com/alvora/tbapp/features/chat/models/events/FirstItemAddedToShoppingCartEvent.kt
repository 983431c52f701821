package com.alvora.tbapp.features.chat.models.events

class FirstItemAddedToShoppingCartEvent {
    companion object {
        /**
         * List of all keys relevant to the FirstItemAddedToShoppingCartEvent flow
         */

        enum class Param(val key: String) {
            /**
             * PLATFORM is set at construction. The other two keys are set through setters.
             */
            RESTAURANT_ID("restaurant_id"),
            RESTAURANT_NAME("restaurant_name"),
            PLATFORM("platform")
        }
    }
}
