/*
 * Wraps a property name and (de)serializes it as a bare JSON string, so "country" reads as
 * Property("country") and writes back as "country". Equality and hashing use only that string,
 * which lets Predicate compare properties by name.
 */
package dorrerio.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(Property.Companion::class)
internal class Property(val property: String) {
    companion object : KSerializer<Property> {
        override fun deserialize(decoder: Decoder): Property = Property(decoder.decodeString())

        /**
         * A fresh STRING-kind primitive descriptor is built on each access.
         */
        override val descriptor: SerialDescriptor
            get() = PrimitiveSerialDescriptor("com.jet.dorrerio.core.internal.model.Property", PrimitiveKind.STRING)

        /**
         * Writes only the wrapped string, which matches what deserialize reads.
         */
        override fun serialize(encoder: Encoder, value: Property) {
            encoder.encodeString(value.property)
        }
    }

    /**
     * Two instances are equal when their names match, which is consistent with hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Property) return false
        return property == other.property
    }

    override fun hashCode(): Int {
        return property.hashCode()
    }

    override fun toString(): String {
        return "Property(property=$property)"
    }
}
