package dorrerio.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Encoder

/**
 * Base of the model's serializers that only decode (the configuration is read, never written):
 * encoding throws.
 */
abstract class DeserializationOnlySerializer<T> : KSerializer<T> {
    override fun serialize(encoder: Encoder, value: T): Unit =
        throw IllegalStateException("Serialisation not supported.")
}

/** The decode-only base under the names that Equatable's and FeatureValue's values use. */
typealias EquatableValueSerializer<T> = DeserializationOnlySerializer<T>
typealias DecodingSerializer<T> = DeserializationOnlySerializer<T>
