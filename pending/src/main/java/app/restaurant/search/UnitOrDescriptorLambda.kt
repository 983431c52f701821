/*
 * Returns Unit when kind is 0. Any other kind calls tf0.h_2 with the Detail class name,
 * Detail::class, IdHashDetail and its serializer instance, and no annotations.
 */
package app.restaurant.search

import com.jet.dorrerio.core.internal.model.Detail

class UnitOrDescriptorLambda(
    val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> Unit
            else ->
                tf0.h_2(
                    "com.jet.dorrerio.core.internal.model.Detail",
                    Detail::class,
                    arrayOf(Detail.IdHashDetail::class),
                    arrayOf(Detail.IdHashDetail.IdHashDetailSerializer.instance),
                    arrayOf<Annotation>(),
                )
        }
    }
}
