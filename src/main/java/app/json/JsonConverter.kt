package app.json

import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import model.JsonSerializable

/**
 * @return Object coerced into a JsonElement
 */
fun Any?.toJsonElement(): JsonElement = when (val value = this) {
    // Arrays and lists convert element by element. Map keys go through toString, so keys 1 and "1"
    // collide and the later entry wins. Other types throw SerializationException.
    null -> JsonNull
    is JsonElement -> value
    is Number -> JsonPrimitive(value)
    is Boolean -> JsonPrimitive(value)
    is String -> JsonPrimitive(value)
    is Array<*> -> JsonArray(value.map { it.toJsonElement() })
    is List<*> -> JsonArray(value.map { it.toJsonElement() })
    is Map<*, *> -> JsonObject(
        value.entries.map { (key, entryValue) ->
            key.toString() to entryValue.toJsonElement()
        }.toMap(),
    )
    is JsonSerializable -> json.encodeToJsonElement(PolymorphicSerializer(JsonSerializable::class), value)
    else -> throw SerializationException("Unable to serialise $value")
}

/**
 * Converts a Map to a JsonObject string
 * @return The serialized string, or an empty string when serialisation fails
 */
fun convert(map: LinkedHashMap<String, Any>): String {
    // Any failure, including an unsupported value type, yields an empty string instead of
    // throwing.
    return runCatching { json.encodeToString(JsonElement.serializer(), map.toJsonElement()) }.getOrDefault("")
}

/** The JSON text of [map], as [convert] gives it (empty when a value can't be serialised). */
object JsonConverter {
    fun toJsonString(map: Map<String, Any>): String = convert(LinkedHashMap(map))
}
