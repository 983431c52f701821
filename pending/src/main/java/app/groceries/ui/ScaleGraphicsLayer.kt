package app.groceries.ui

import sdk.init.m1_2

class ScaleGraphicsLayer(
    private val scale: Float,
) : Function1<m1_2, Unit> {
    /**
     * Passes the scale captured at construction on every call.
     */
    override fun invoke(layerScope: m1_2) {
        layerScope.b(scale)
    }
}
