/*
 * Models comparable feature values decoded from bare JSON primitives. The base class's companion
 * inspects each element and routes JSON strings to VersionNumberValue and primitives accepted by
 * isInt to IntegerValue. It throws SerializationException for anything else, including arrays and
 * objects. Each subclass then decodes its primitive through its own companion serializer. Callers
 * read the payload through the untyped value property.
 */
package dorrerio.model

import app.json.isInt
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive

/**
 * Represents the supported types of comparable values.
 * Values can be of the following types:
 * - Integer
 * - String (version number)
 */
@Serializable(with = FeatureValue.FeatureValueSerializer::class)
internal sealed class  FeatureValue {
    /**
     * Exposes the decoded payload, an Int or a String depending on the subclass.
     */
    abstract val value: Any
    internal companion object FeatureValueSerializer : JsonContentPolymorphicSerializer<FeatureValue>(
        baseClass = FeatureValue::class
    ) {
        /**
         * Chooses the concrete serializer from the JSON shape alone, since the payload carries no
         * type discriminator.
         */
        override fun selectDeserializer(element: JsonElement): DeserializationStrategy<FeatureValue> = when (element) {
            is JsonPrimitive -> when {
                // The string check runs first, so a quoted "5" becomes VersionNumberValue("5"),
                // not an integer.
                element.jsonPrimitive.isString -> VersionNumberValue.serializer()
                // Only non-string primitives reach this check.
                element.jsonPrimitive.isInt -> IntegerValue.serializer()
                else -> throw SerializationException(
                    "Only [int, string] json primitives are supported for Comparable found: $element"
                )
            }
            else -> throw SerializationException(
                "Only [String, Int] are support for type Comparable found: $element"
            )
        }
    }

    /**
     * Represents an integer value.
     *
     * @property value The underlying integer value.
     */
    @Serializable(with = IntegerValue.IntegerValueSerializer::class)
    internal data class IntegerValue(override val value: Int) : FeatureValue() {
        /**
         * This serializer decodes only.
         */
        internal companion object IntegerValueSerializer : DecodingSerializer<IntegerValue>() {
            /**
             * The getter builds a new descriptor on every access.
             */
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor(
                    serialName = "com.jet.dorrerio.core.internal.model.Comparable.IntegerValue",
                    kind = PrimitiveKind.INT
                )
            /**
             * Reads the primitive as an Int; a non-integer token makes decodeInt throw.
             */
            override fun deserialize(decoder: Decoder): IntegerValue = IntegerValue(decoder.decodeInt())
        }
    }

    /**
     * Represents a string value.
     *
     * @property value The underlying string value.
     */
    @Serializable(with = VersionNumberValue.VersionNumberValueSerializer::class)
    internal data class VersionNumberValue(override val value: String) : FeatureValue() {
        /**
         * This serializer decodes only.
         */
        internal companion object VersionNumberValueSerializer : DecodingSerializer<VersionNumberValue>() {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor(
                    serialName = "com.jet.dorrerio.core.internal.model.FeatureValue.VersionNumberValue",
                    kind = PrimitiveKind.STRING
                )
            /**
             * The string is kept verbatim; no version format is checked here.
             */
            override fun deserialize(decoder: Decoder): VersionNumberValue = VersionNumberValue(decoder.decodeString())
        }
    }
}
