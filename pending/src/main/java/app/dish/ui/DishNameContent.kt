/*
 * Renders the current dish's name through yj_2.b, styled in textPrimary at size w3.u_2.d(18). The
 * name is read from dishState each time the lambda runs, so it follows the latest dish.
 */
package app.dish.ui

import androidx.compose.runtime.MutableState
import com.alvora.tbapp.features.dish.models.Dish
import app.ui.shared.u2_2
import app.lambdas.yj_2
import ui.c3_2
import theme.AppColors
import typography.AppTypography

class DishNameContent(@JvmField val dishState: MutableState<Dish>) :
    (x.n0_2, androidx.compose.runtime.r_2, Int) -> Unit {
    override fun invoke(p0: x.n0_2, p1: androidx.compose.runtime.r_2, p2: Int) {
        val dishName = dishState.value.dishName
        val style: c3_2 = AppTypography.textStyle(0, 12, AppColors.textPrimary, w3.u_2.d(18))
        yj_2.b(
            dishName, u2_2.j(x1.j_2.a_2.a, 8f, 0.0f, 0.0f, 0.0f, 14), 0L, 0L, null, 0L, null, null, 0L, 2, false, 1,
            0, null, style, p1, 48, 24960, 110588
        )
    }
}
