package com.alvora.tbapp.features.chat.models.events

class EnteredDineInEvent {
    companion object {
        /**
         * List of all keys relevant to the EnteredDineInEvent flow
         */

        enum class Param(val key: String) {
            /**
             * The only key. EnteredDineInEventParams fills it with "android" on creation.
             */
            PLATFORM("platform")
        }
    }
}
