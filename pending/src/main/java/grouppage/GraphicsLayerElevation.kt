package grouppage

import sdk.init.m1_2

class GraphicsLayerElevation(
    val elevation: Float
) : Function1<m1_2, Unit> {
    /**
     * Applies the stored elevation on every invocation.
     */
    override fun invoke(layer: m1_2) {
        layer.b(elevation)
    }
}
