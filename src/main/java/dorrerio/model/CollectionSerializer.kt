/*
 * Base class for deserialize-only serializers that fill a mutable target of type R and then
 * convert it to the result type T. decodeWith creates the target and reads element indices until
 * DECODE_DONE. It passes each index to readElement, shifted by the target's starting size, then
 * calls build. serialize always throws.
 */
package dorrerio.model

import java.util.Iterator
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal abstract class CollectionSerializer<T, RO, R> : KSerializer<T & Any> {

    override fun deserialize(decoder: Decoder): T & Any = decodeWith(decoder)

    open fun decodeWith(decoder: Decoder): T & Any {
        val collection = initializeTarget()
        // Decoded indices continue after the elements the target already holds.
        val indexOffset = initializeTargetSize(collection)

        val compositeDecoder = decoder.beginStructure(descriptor)
        while (true) {
            val index = compositeDecoder.decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) break

            // With an offset of 2, decoded index 0 is stored at index 2.
            readElement(compositeDecoder, index + indexOffset, collection)
        }
        compositeDecoder.endStructure(descriptor)
        return collection.build()
    }

    override fun serialize(encoder: Encoder, value: T & Any): Unit =
        throw IllegalStateException("Serialization isn't supported")

    abstract fun initializeTarget(): R

    abstract fun initializeTargetSize(collection: R): Int

    abstract fun R.build(): T & Any

    abstract fun readElement(
        decoder: CompositeDecoder,
        index: Int,
        collection: R,
    )

    abstract fun T.iterator(): Iterator<RO>

    abstract fun T.size(): Int

    abstract fun T.toTarget(): R
}
