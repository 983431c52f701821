package com.alvora.tbapp.features.settings.models

import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue
import org.junit.Assert.assertEquals
import org.junit.Test

/** The server's push switches land in the settings of the same name, and go back under their own names. */
class PushPreferencesTest {

    @Test
    fun eachSwitchKeepsItsName() {
        val mapper = jacksonObjectMapper()
        val preferences = mapper.readValue<PushPreferences>("""{"switch_push_marketing":true,"switch_push_transaction":false}""")

        assertEquals(true to false, preferences.isSwitchPushMarketing to preferences.isSwitchPushTransaction)
        val written = mapper.readTree(mapper.writeValueAsString(preferences))
        assertEquals(true to false, written["switch_push_marketing"].asBoolean() to written["switch_push_transaction"].asBoolean())
    }
}
