/*
 * Turns JSON feature values into a closed set of string, integer, boolean and composite
 * (string-keyed map) wrappers. The parent companion looks at the shape of the JSON element and
 * hands decoding to the matching subtype's companion. Composite decoding runs each map value back
 * through the parent serializer, then checks the whole map, so composites hold only primitive
 * values and are one level deep.
 */
package dorrerio.model

import app.json.isInt
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.jsonPrimitive

@Serializable(FeatureValue2.Companion::class)
internal sealed class FeatureValue2 {
    /**
     * Each subtype narrows this to its own payload type: String, Int, Boolean or a map of values.
     */
    abstract val value: Any

    companion object : JsonContentPolymorphicSerializer<FeatureValue2>(FeatureValue2::class) {
        override fun selectDeserializer(element: JsonElement): DeserializationStrategy<FeatureValue2> {
            return when (element) {
                is JsonPrimitive -> when {
                    // The string check runs first, so a quoted "true" or "5" becomes a StringValue
                    // rather than a boolean or integer.
                    element.jsonPrimitive.isString -> StringValue.serializer()
                    // Only an unquoted true or false gets here as a boolean. Any primitive that
                    // fails all three checks throws below.
                    element.jsonPrimitive.booleanOrNull != null -> BoolValue.serializer()
                    element.jsonPrimitive.isInt -> IntegerValue.serializer()
                    else -> throw SerializationException("Only [int, bool, string] json primitives are supported for FeatureValue found: $element")
                }
                is JsonObject -> CompositeValue.serializer()
                else -> throw SerializationException("Only jsonPrimitive and jsonObject are supported for FeatureValue found: $element")
            }
        }
    }

    @Serializable(with = StringValue.Companion::class)
    internal data class StringValue(override val value: String) : FeatureValue2() {
        companion object : DeserializationOnlySerializer<StringValue>() {
            /**
             * The string check in selectDeserializer runs before this decoder is picked, so
             * decodeString reads a primitive already known to be a string.
             */
            override fun deserialize(decoder: Decoder): StringValue = StringValue(decoder.decodeString())

            /**
             * The getter builds a new descriptor on each access, with STRING kind matching
             * decodeString.
             */
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("com.jet.dorrerio.core.internal.model.FeatureValue.StringValue", PrimitiveKind.STRING)
        }
    }

    @Serializable(with = IntegerValue.Companion::class)
    internal data class IntegerValue(override val value: Int) : FeatureValue2() {
        companion object : DeserializationOnlySerializer<IntegerValue>() {
            /**
             * decodeInt needs the number to fit in a Kotlin Int.
             */
            override fun deserialize(decoder: Decoder): IntegerValue = IntegerValue(decoder.decodeInt())

            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("com.jet.dorrerio.core.internal.model.FeatureValue.IntegerValue", PrimitiveKind.INT)
        }
    }

    @Serializable(with = BoolValue.Companion::class)
    internal data class BoolValue(override val value: Boolean) : FeatureValue2() {
        companion object : DeserializationOnlySerializer<BoolValue>() {
            override fun deserialize(decoder: Decoder): BoolValue = BoolValue(decoder.decodeBoolean())

            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("com.jet.dorrerio.core.internal.model.FeatureValue.BoolValue", PrimitiveKind.BOOLEAN)
        }
    }

    @Serializable(with = CompositeValue.Companion::class)
    internal data class CompositeValue(override val value: Map<String, FeatureValue2>) : FeatureValue2() {
        companion object : DeserializationOnlySerializer<CompositeValue>() {
            override fun deserialize(decoder: Decoder): CompositeValue {
                // Each map value is decoded by the parent companion, so selectDeserializer runs
                // again per entry. A nested object therefore decodes to a CompositeValue and is
                // then rejected by the checks below.
                return CompositeValue(decoder.decodeSerializableValue(MapSerializer(String.serializer(), FeatureValue2)).also {
                    // The checks run in order on the decoded map. {} fails here, {"": 1} fails at
                    // the next check, and {"a": {"b": 1}} fails at the last one.
                    if (it.isEmpty()) throw SerializationException("Invalid composite: Composite can not be empty")
                    if (it.keys.any { s -> s == "" }) throw SerializationException("Invalid composite: Composite can not have an empty key")
                    if (it.values.any { k -> k is CompositeValue }) throw SerializationException("Invalid composite: Composite can not contain a composite")
                })
            }

            /**
             * The descriptor is that of the same map serializer used in deserialize, rebuilt on
             * each access.
             */
            override val descriptor: SerialDescriptor
                get() = MapSerializer(String.serializer(), FeatureValue2).descriptor
        }
    }
}
