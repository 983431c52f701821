package bindings

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

/**
 * The views of R.layout.view_dish_qauntity_area: the decrease and increase buttons and the
 * quantity between them.
 */
class QuantityAreaBinding(
    val areaNotesDishQuantityDecreaseButton: AppCompatImageView,
    val areaNotesDishQuantityIncreaseButton: AppCompatImageView,
    val areaNotesDishQuantityQuantityText: AppCompatTextView
)
