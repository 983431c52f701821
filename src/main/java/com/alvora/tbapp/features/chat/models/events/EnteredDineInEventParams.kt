/*
 * Keeps this event's parameters in an insertion-ordered map whose only entry, platform, is set to
 * android at construction; getParams hands out the map itself.
 */
package com.alvora.tbapp.features.chat.models.events

import com.alvora.tbapp.features.chat.models.events.EnteredDineInEvent.Companion.Param

/**
 * Event parameters class for "EnteredDineInEvent"
 */

class EnteredDineInEventParams {
    private val params = linkedMapOf<String, Any>()

    init {
        params[Param.PLATFORM.key] = "android"
    }

    fun getParams(): LinkedHashMap<String, Any> {
        return params
    }
}
