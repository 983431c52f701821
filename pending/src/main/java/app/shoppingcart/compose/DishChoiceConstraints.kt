package app.shoppingcart.compose

import androidx.compose.runtime.MutableState

import com.alvora.tbapp.features.dish.models.Dish
import com.alvora.tbapp.features.dish.models.DishChoice

/**
 * Links the start to [ref] and places the top 12dp below the dish name,
 * the choices or [ref], whichever is shown.
 *
 * @param ref Background box reference
 * @param dishNameRef Dish name reference
 * @param choicesRef Choices box reference
 * @param dishState Selected dish state
 * @param choicesState Dish choices state
 */
internal class DishChoiceConstraints(
    private val ref: c4.d_2,
    private val dishNameRef: c4.d_2,
    private val choicesRef: c4.d_2,
    private val dishState: MutableState<Dish>,
    private val choicesState: MutableState<List<DishChoice>>
) : (c4.c_2) -> Unit {
    override fun invoke(scope: c4.c_2) {
        val guideline = scope.e
        val innerBox = scope.d
        c4.c0_2.b(innerBox, ref.c, 0.0f, 6)
        // Only one top link is set, and the name wins even when choices exist. Any non-empty name
        // counts, including one of only spaces.
        if (dishState.value.dishUserName.isNotEmpty()) {
            c4.v_2.a(guideline, dishNameRef.f, 12f, 4)
        } else {
            // Choices anchor the top only when there is no name. With neither, it falls back to
            // ref.
            if (choicesState.value.isNotEmpty()) {
                c4.v_2.a(guideline, choicesRef.f, 12f, 4)
            } else {
                c4.v_2.a(guideline, ref.f, 12f, 4)
            }
        }
    }
}
