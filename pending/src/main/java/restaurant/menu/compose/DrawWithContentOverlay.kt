package restaurant.menu.compose

/**
 * The painter is fixed per instance, so a different overlay needs a new instance.
 */
class DrawWithContentOverlay(private val painter: e2.r1_2) : Function1<g2.c_2, Unit> {

    override operator fun invoke(drawScope: g2.c_2) {
        drawScope.P1()
        // Draws the overlay on top of the content
        g2.e_2.Z(drawScope, painter, 0L, 0L, 0.0f, null, 24, 62)
    }
}
