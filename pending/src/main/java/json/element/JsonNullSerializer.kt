/*
 * Writes JsonNull as an encoded null and reads it back, accepting nothing but a null marker from
 * the decoder.
 */
package json.element

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializer for [JsonNull].
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
public object JsonNullSerializer : KSerializer<JsonNull> {
    /**
     * The descriptor uses the enum kind under the JsonNull serial name.
     */
    override val descriptor: SerialDescriptor = buildSerialDescriptor("kotlinx.serialization.json.JsonNull", SerialKind.ENUM)
    override fun deserialize(decoder: Decoder): JsonNull {
        hd.f_2.c(decoder)
        // decodeNotNullMark is false when the next value is null, so any present value, even the
        // string null, is rejected.
        if (!decoder.decodeNotNullMark()) return JsonNull
        else throw zf0.n_2("Expected 'null' literal")
    }

    override fun serialize(encoder: Encoder, value: JsonNull) {
        hd.f_2.b(encoder)
        encoder.encodeNull()
    }
}
