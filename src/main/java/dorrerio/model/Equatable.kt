/*
 * Wraps one JSON primitive as a typed value: an int, a string or a boolean. Decoding enters
 * through the companion EquatableSerializer, which inspects the raw JSON element and hands it to
 * the companion serializer of the matching case. Each case companion then reads its primitive
 * straight from the decoder and reports a primitive descriptor under its own serial name. Equality
 * is by payload within one case only, so values of different cases never match even when they
 * print alike.
 */
package dorrerio.model

import app.json.isInt
import kotlinx.serialization.*
import kotlinx.serialization.descriptors.*
import kotlinx.serialization.encoding.*
import kotlinx.serialization.json.*

@Serializable(with = Equatable.EquatableSerializer::class)
sealed class Equatable {
    // The wrapped payload, narrowed to Int, String or Boolean by each case.
    abstract val value: Any

    @Serializable(with = IntegerValue.IntegerValueCompanion::class)
    class IntegerValue(override val value: Int) : Equatable() {

        /**
         * Only another IntegerValue can be equal, so IntegerValue(1) differs from
         * StringValue("1").
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is IntegerValue) return false

            if (value != other.value) return false

            return true
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }

        override fun toString(): String {
            return "IntegerValue(value=$value)"
        }

        /**
         * Reads the element as an int; content the decoder cannot read as an int fails here.
         */
        companion object IntegerValueCompanion : EquatableValueSerializer<IntegerValue>() {
            override fun deserialize(decoder: Decoder): IntegerValue {
                return IntegerValue(decoder.decodeInt())
            }

            /**
             * Each case's descriptor has a distinct serial name and the primitive kind that
             * matches its decode call.
             */
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor(
                    "com.jet.dorrerio.core.internal.model.Equatable.IntegerValue",
                    PrimitiveKind.INT
                )
        }
    }

    @Serializable(with = StringValue.StringValueCompanion::class)
    class StringValue(override val value: String) : Equatable() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is StringValue) return false

            if (value != other.value) return false

            return true
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }

        override fun toString(): String {
            return "StringValue(value=$value)"
        }

        /**
         * Reads the element's text as is, with no trimming or conversion.
         */
        companion object StringValueCompanion : EquatableValueSerializer<StringValue>() {
            override fun deserialize(decoder: Decoder): StringValue {
                return StringValue(decoder.decodeString())
            }

            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor(
                    "com.jet.dorrerio.core.internal.model.Equatable.StringValue",
                    PrimitiveKind.STRING
                )
        }
    }

    @Serializable(with = BoolValue.BoolValueCompanion::class)
    class BoolValue(override val value: Boolean) : Equatable() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is BoolValue) return false

            if (value != other.value) return false

            return true
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }

        override fun toString(): String {
            return "BoolValue(value=$value)"
        }

        /**
         * Reads the element as a boolean through the decoder's boolean decoding.
         */
        companion object BoolValueCompanion : EquatableValueSerializer<BoolValue>() {
            override fun deserialize(decoder: Decoder): BoolValue {
                return BoolValue(decoder.decodeBoolean())
            }

            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor(
                    "com.jet.dorrerio.core.internal.model.Equatable.BoolValue",
                    PrimitiveKind.BOOLEAN
                )
        }
    }

    companion object EquatableSerializer : JsonContentPolymorphicSerializer<Equatable>(Equatable::class) {
        // Picks the concrete value type from the kind of JSON primitive.
        override fun selectDeserializer(element: JsonElement): DeserializationStrategy<Equatable> {
            // Objects, arrays and any other element that is not a JsonPrimitive are rejected with
            // a SerializationException before any case is tried.
            if (element !is JsonPrimitive) throw SerializationException("Only jsonPrimitive and jsonObject are supported for Equatable found: $element")

            // Branch order matters: booleanOrNull parses the content even of quoted strings, so
            // the isString test must come first. Quoted "true" therefore becomes
            // StringValue("true"), while bare true becomes BoolValue(true).
            return when {
                element.isString -> StringValue.serializer()
                element.booleanOrNull != null -> BoolValue.serializer()
                // Only primitives passing the isInt check become integers; anything that is
                // neither a string nor a boolean and fails that check throws.
                element.isInt -> IntegerValue.serializer()
                else -> throw SerializationException("Only [int, bool, string] json primitives are supported for Equatable found: $element")
            }
        }
    }
}
