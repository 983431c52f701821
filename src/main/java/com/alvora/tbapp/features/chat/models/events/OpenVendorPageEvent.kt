package com.alvora.tbapp.features.chat.models.events

class OpenVendorPageEvent {
    companion object {
        /**
         * List of all keys relevant to the OpenVendorPageEvent flow
         */

        enum class Param(val key: String) {
            /**
             * The only key. OpenVendorPageEventParams fills it with "android" on creation.
             */
            PLATFORM("platform")
        }
    }
}
