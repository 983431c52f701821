package com.alvora.tbapp.features.chat.models.events

class AddingCreditCardEvent {
    companion object {
        /**
         * List of all keys relevant to the AddingCreditCardEvent flow
         */

        enum class Param(val key: String) {
            /**
             * The only key. AddingCreditCardEventParams fills it with "android" on creation.
             */
            PLATFORM("platform")
        }
    }
}
