/*
 * Collects string key/value pairs for one event and serialises them as a JSON object through
 * JsonConverter. Construction stamps a random UUID under eid and the current epoch milliseconds
 * under dtm. Later puts replace the value of an existing key, including these two.
 */
package analytics

import app.json.JsonConverter
import okio.ByteString.Companion.toByteString
import java.util.LinkedHashMap
import java.util.UUID

class EventBuilder {
    val event = mutableMapOf<String, String>()

    val eventId: String

    init {
        val currentTimeEpoch = System.currentTimeMillis().toString()

        val eid = UUID.randomUUID().toString()
        eventId = eid

        put("eid", eid)
        put("dtm", currentTimeEpoch)
    }

    fun put(
        key: String,
        value: String,
    ) {
        // Empty keys are dropped without error, and nothing is stored for them.
        if (key.isEmpty()) {
            return
        }
        event[key] = value
    }

    fun putEncodedMap(
        map: Map<String, Any>,
        key: String,
    ) {
        // The map goes to JSON, then bytes in the UTF-8 charset, then ByteString's base64 encoding.
        val mapJson = JsonConverter.toJsonString(map)
        val mapBytes = mapJson.toByteArray(Charsets.UTF_8)
        val mapEncoded = mapBytes.toByteString().base64()
        put(key, mapEncoded)
    }

    override fun toString(): String = JsonConverter.toJsonString(event)
}
