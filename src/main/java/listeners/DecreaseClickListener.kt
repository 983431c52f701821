package listeners

import android.view.View
import bindings.QuantityAreaBinding
import com.alvora.tbapp.features.dish.models.DishAction
import com.alvora.tbapp.features.dish.views.QuantityArea

/**
 * Takes one from the area's quantity and shows the new value. A new dish keeps at least one; a
 * dish being edited may go down to zero, which removes it on submit.
 */
class DecreaseClickListener(
    private val area: QuantityArea,
    private val binding: QuantityAreaBinding
) : View.OnClickListener {
    override fun onClick(view: View) {
        val minimum = if (area.dishAction == DishAction.EDIT) 0 else 1
        if (area.quantity > minimum) {
            area.quantity -= 1
            binding.areaNotesDishQuantityQuantityText.text = area.quantity.toString()
        }
    }
}
