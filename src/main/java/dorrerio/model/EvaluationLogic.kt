/*
 * Pairs an evaluation type with its id-hash detail and is read through a hand-written KSerializer
 * in the companion. The decoder reads "type" first and then decodes "detail" with the serializer
 * that type selects. Serialization always throws, so values can be decoded but not written back.
 */
package dorrerio.model

import kotlinx.serialization.*
import kotlinx.serialization.descriptors.*
import kotlinx.serialization.encoding.*

@Serializable(with = EvaluationLogic.EvaluationLogicSerializer::class)
class EvaluationLogic internal constructor(
    val type: EvaluationType,
    val detail: Detail.IdHashDetail
) {
    companion object EvaluationLogicSerializer : KSerializer<EvaluationLogic> {

        /**
         * Element order here fixes the indices used below: 0 is type, 1 is detail.
         */
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor(
                "com.jet.dorrerio.core.internal.model.EvaluationLogic"
            ) {
                element("type", EvaluationType.serializer().descriptor)
                element("detail", Detail.IdHashDetail.serializer().descriptor)
            }

        override fun deserialize(decoder: Decoder): EvaluationLogic {
            val composite = decoder.beginStructure(descriptor)
            // The returned index is ignored and the elements are read at fixed indices, so the
            // input must give type before detail.
            composite.decodeElementIndex(descriptor)
            val type = composite.decodeSerializableElement(
                descriptor,
                0,
                EvaluationType.serializer()
            )
            // The shape of the detail depends on the evaluation type.
            composite.decodeElementIndex(descriptor)
            val logic = when (type) {
                // Only the first declared EvaluationType constant is handled; any other type
                // throws NoWhenBranchMatchedException before detail is read.
                EvaluationType.values()[0] -> EvaluationLogic(
                    type = type,
                    detail = composite.decodeSerializableElement(
                        descriptor,
                        1,
                        Detail.IdHashDetail.serializer()
                    )
                )
                else -> throw NoWhenBranchMatchedException()
            }
            // Closes the structure once both elements have been read; it runs only when decoding
            // succeeded.
            composite.endStructure(descriptor)
            return logic
        }

        /**
         * Always throws IllegalStateException, whatever value is passed.
         */
        override fun serialize(encoder: Encoder, value: EvaluationLogic) =
            throw IllegalStateException("Serialisation not supported.")
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is EvaluationLogic) return false

        // type is compared by reference, so it must be the very same constant.
        if (type !== other.type) return false
        if (detail != other.detail) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + detail.hashCode()
        return result
    }

    override fun toString(): String {
        return "EvaluationLogic(type=$type, detail=$detail)"
    }
}
