/*
 * Box content for the ConstraintsResolver case. On each pass that is not skipped, it hands the box
 * constraints to the resolver and then invokes onClick with a RealImageContentScope built from the
 * other fields. The constructor receives resolver, content, painter, description, alignment,
 * scale, alpha, filter and clip in that order.
 */
package app.address2

import sdk.init.y0_2

// Box content used when the size resolver follows the layout constraints.
class AddressPickerLambda(
    val node: vb.h_2,
    val onClick: q1.j_2,
    val state: ImagePainter,
    val contentDescription: String?,
    val modifier: x1.d_2,
    val layoutModifier: v2.j_2,
    val width: Float,
    val textStyle: y0_2?,
    val enabled: Boolean,
) : (g0.x_2, androidx.compose.runtime.r_2, Int) -> Unit {

    override fun invoke(
        receiver: g0.x_2,
        composer: androidx.compose.runtime.r_2,
        flags: Int,
    ) {
        val dirty = if ((flags and 0xe) == 0) flags or (if (composer.O(receiver)) 4 else 2) else flags
        if ((dirty and 0x5b) == 18 && composer.k()) {
            composer.H()
        } else {
            // The cast succeeds only because RemoteImageLayout creates this class just in the
            // branch where the resolver is a ConstraintsResolver.
            val resolver = node as ConstraintsResolver
            val constraints = receiver.d()
            resolver.constraints.k(null, w3.a_2(constraints))
            onClick.invoke(
                RealImageContentScope(receiver, state, contentDescription, modifier, layoutModifier, width, textStyle, enabled),
                composer,
                0,
            )
        }
    }
}
