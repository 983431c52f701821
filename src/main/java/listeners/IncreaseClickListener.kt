package listeners

import android.view.View
import bindings.QuantityAreaBinding
import com.alvora.tbapp.features.dish.views.QuantityArea

/**
 * Adds one to the area's quantity and shows the new value.
 */
class IncreaseClickListener(
    private val area: QuantityArea,
    private val binding: QuantityAreaBinding
) : View.OnClickListener {
    override fun onClick(view: View) {
        area.quantity += 1
        binding.areaNotesDishQuantityQuantityText.text = area.quantity.toString()
    }
}
