package app.restaurant.map

import composables.FirstMapContent
import composables.SecondMapContent
import composables.ThirdMapContent
import q1.j_2

/**
 * Each content lambda is built once and kept in a static field, so it is shared.
 */
object ComposableSingletons {
    @JvmField
    val lambda1 = j_2(false, -742336525, FirstMapContent(1))

    @JvmField
    val lambda2 = j_2(false, -836546969, SecondMapContent(1))

    @JvmField
    val lambda3 = j_2(false, 1753871914, ThirdMapContent(1))
}
