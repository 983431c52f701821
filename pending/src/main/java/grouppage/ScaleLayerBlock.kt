package grouppage

import sdk.init.m1_2

class ScaleLayerBlock(val scale: Float) : Function1<m1_2, Unit> {
    override fun invoke(layer: m1_2) {
        // 1 * scale equals scale; for example, a scale of 0.5f passes 0.5f to b.
        layer.b(1 * scale)
    }
}
