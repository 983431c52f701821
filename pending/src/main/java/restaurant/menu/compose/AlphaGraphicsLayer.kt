package restaurant.menu.compose

/**
 * Applies the alpha fixed at construction on every invocation.
 */
class AlphaGraphicsLayer(private val alpha: Float) : Function1<e2.m1_2, Unit> {

    override operator fun invoke(drawScope: e2.m1_2) {
        drawScope.b(alpha)
    }
}
