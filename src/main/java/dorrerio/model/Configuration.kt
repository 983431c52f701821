/*
 * Reads a configuration from JSON with custom serializers for its two fields. The creation time is
 * a string parsed as an ISO offset date-time. The features arrive as a JSON array, are decoded one
 * by one, and land in a map keyed by feature key plus the feature's type. Entries that fail to
 * decode are traced and dropped. Only decoding of the features is supported, so a configuration
 * cannot be written back out.
 */
package dorrerio.model

import java.time.OffsetDateTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonArray
import config.FeatureType
import config.TraceEvent
import sm.Tracer

/**
 * Represents a configuration.
 *
 * @property createdAt The creation time of the configuration.
 * @property features The features associated with the configuration, keyed by "<feature key>::<feature type>".
 * @see [Feature]
 */
@Serializable
public data class Configuration(
    @Serializable(with = Configuration.OffsetDateTimeSerializer::class)
    val createdAt: OffsetDateTime,
    @Serializable(with = Configuration.FeaturesSerializer::class)
    val features: Map<String, Feature>,
) {
    internal companion object {
        /**
         * Epoch timestamp with no features, usable as a baseline when no real configuration is
         * available.
         */
        val DEFAULT: Configuration = Configuration(
            createdAt = OffsetDateTime.parse("1970-01-01T00:00:00Z"),
            features = emptyMap()
        )
    }

    private object OffsetDateTimeSerializer : KSerializer<OffsetDateTime> {
        override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
            serialName = "java.time.OffsetDateTime",
            kind = PrimitiveKind.STRING
        )
        /**
         * OffsetDateTime.parse throws DateTimeParseException on malformed text, which fails the
         * whole configuration decode rather than a single feature.
         */
        override fun deserialize(decoder: Decoder): OffsetDateTime = OffsetDateTime.parse(
            decoder.decodeString()
        )

        /**
         * toString emits ISO-8601 text, which parse accepts again.
         */
        override fun serialize(encoder: Encoder, value: OffsetDateTime) = encoder.encodeString(value.toString())
    }

    /**
     * Reads the features from a JSON array; features that fail to parse are skipped.
     */
    private object FeaturesSerializer : KSerializer<Map<String, Feature>> {
        /**
         * The wire shape is a list of features even though the Kotlin type is a map, so the
         * descriptor mirrors the list.
         */
        override val descriptor: SerialDescriptor = ListSerializer(Feature.serializer()).descriptor
        override fun deserialize(decoder: Decoder): Map<String, Feature> {
            // A JsonDecoder is required because each array element must be handled as a raw
            // JsonElement.
            val jsonDecoder = decoder as? JsonDecoder ?: error("Can be deserialized only by JSON")
            val result = mutableMapOf<String, Feature>()
            val decodedJsonArray = jsonDecoder.decodeJsonElement().jsonArray
            decodedJsonArray.forEach { jsonElement ->
                runCatching {
                    jsonDecoder.json.decodeFromJsonElement(Feature.serializer(), jsonElement)
                }.onFailure {
                    Tracer.trace(TraceEvent.Log.Failure("Failed to parse feature Feature. Ignoring.", it))
                }.onSuccess {
                    val featureType = when (it.valueType) {
                        ValueType.STRING -> FeatureType.String
                        ValueType.BOOL -> FeatureType.Bool
                        ValueType.INT -> FeatureType.Int
                        ValueType.COMPOSITE -> FeatureType.Composite
                    }
                    // The key joins the feature key, "::", and the FeatureType's string form;
                    // putIfAbsent keeps the first of any duplicates, so a later feature with the
                    // same key and type is silently ignored.
                    result.putIfAbsent("${it.key}::$featureType", it)
                }
            }
            // Returns a read-only copy so callers cannot change the decoded map.
            return result.toMap()
        }

        /**
         * Always throws; encoding a Configuration that holds features fails.
         */
        override fun serialize(encoder: Encoder, value: Map<String, Feature>) =
            error("Serialisation not supported.")
    }
}
