/*
 * Composes one list item: the current Dish from dishState goes to DishImageSection with
 * headerHeight and index, followed by one element from s3_2.a whose modifier is p3_2.e with 8f.
 */
package app.dish.ui

import androidx.compose.runtime.e2_2
import androidx.compose.runtime.r_2
import com.alvora.tbapp.features.dish.models.Dish
import app.ui.shared.p3_2
import app.ui.shared.s3_2

class DishItemContent(val headerHeight: Float, val index: Int, val dishState: e2_2<Dish>) :
    ve0.q_2<i0.f_2, r_2, Int, je0.h0_2> {

    override fun invoke(scope: i0.f_2, composer: r_2, changed: Int): je0.h0_2 {
        // The second argument is false only when changed masked with 0x11 equals 16. For example,
        // changed = 0 gives true.
        if (composer.t(changed and 1, (changed and 0x11) != 16)) {
            val dish = dishState.value
            DishImageSection(headerHeight, dish, index, composer, 0)
            s3_2.a(composer, p3_2.e(x1.j_2.a_2.a, 8f))
        } else {
            composer.H()
        }
        return je0.h0_2.a
    }
}
