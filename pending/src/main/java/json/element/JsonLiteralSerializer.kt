/*
 * Converts JsonLiteral to and from a serial format: reading accepts only a literal element, while
 * writing tries the most specific primitive the content text parses as, in a fixed order, and
 * falls back to a string.
 */
package json.element

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.ULongSerializer

/**
 * Serializer for [JsonLiteral].
 */
@OptIn(ExperimentalSerializationApi::class)
public object JsonLiteralSerializer : KSerializer<JsonLiteral> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING)
    override fun deserialize(decoder: Decoder): JsonLiteral {
        val result = hd.f_2.c(decoder).decodeJsonElement()
        // Any decoded element that is not a JsonLiteral ends decoding with an error that carries
        // the element's text.
        if (result !is JsonLiteral) throw zf0.r_2.c(-1, result.toString(), "Unexpected JSON element, expected JsonLiteral, had ${result::class}")
        return result
    }

    override fun serialize(encoder: Encoder, value: JsonLiteral) {
        hd.f_2.b(encoder)
        if (value.isString) return encoder.encodeString(value.content)
        value.coerceToInlineType?.let { return encoder.encodeInline(it).encodeString(value.content) }
        value.content.toLongOrNull()?.let { return encoder.encodeLong(it) }
        // Text too large for Long, such as 18446744073709551615, parses as ULong, becomes Long -1
        // by its bits, and is written through the ULong inline descriptor.
        value.content.toULongOrNull()?.toLong()?.let {
            return encoder.encodeInline(ULongSerializer.descriptor).encodeLong(it)
        }
        // Only text that is not an integer gets here, so 1.5 becomes a double while 15 was already
        // written as a Long.
        value.content.toDoubleOrNull()?.let { return encoder.encodeDouble(it) }
        when (value.content) {
            "true" -> true
            "false" -> false
            else -> null
        }?.let { return encoder.encodeBoolean(it) }
        encoder.encodeString(value.content)
    }
}
