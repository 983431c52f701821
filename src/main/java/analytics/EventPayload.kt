/*
 * Pairs a schema with arbitrary data, copies both into a map under schema and data, and renders
 * that map as JSON; equality and hashing use schema and data only.
 */
package analytics

import app.json.JsonConverter

class EventPayload(
    public val schema: String,
    public val data: Any,
) {
    public val payload = mutableMapOf<String, Any>()

    init {
        // An empty schema makes the constructor throw IllegalArgumentException.
        require(schema.isNotEmpty()) { "schema cannot be empty" }
        payload["schema"] = schema
        payload["data"] = data
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventPayload) return false
        if (schema != other.schema) return false
        if (data != other.data) return false
        return true
    }

    override fun hashCode(): Int {
        var result = schema.hashCode()
        result = 31 * result + data.hashCode()
        return result
    }

    override fun toString(): String = JsonConverter.toJsonString(payload)
}
