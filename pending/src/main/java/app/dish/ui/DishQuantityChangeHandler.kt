/*
 * Takes a new quantity, writes it into the current Dish, then sets two states: the remove-dialog
 * flag and the summary text. A quantity of zero sets the flag and stores the remove label as
 * annotated text. Any other value clears the flag and stores the text DishSubmitButton builds from
 * the dish, its action, the price format and the ViewModel's current total price.
 */
package app.dish.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.alvora.tbapp.R
import com.alvora.tbapp.features.dish.models.Dish
import com.alvora.tbapp.features.dish.models.DishAction
import dish.viewmodel.BaseDishViewModel
import dish.viewmodel.DishFragmentArgs
import outlined.ListOutline
import outlined.RangeOutline
import java.text.DecimalFormat
import java.util.ArrayList

/**
 * Applies a new quantity to the dish. For zero it shows the remove state and label, otherwise
 * it builds the submit-button text from the current total price.
 */
class DishQuantityChangeHandler(
    val context: Context,
    val dishActionSource: DishFragmentArgs,
    val priceFormat: DecimalFormat,
    val dishTotalsProvider: BaseDishViewModel,
    val dishState: MutableState<Dish?>,
    val removeDialogVisible: MutableState<Boolean>,
    val dishSummaryState: MutableState<Any?>,
) : Function1<Int, Unit> {

    override fun invoke(newQuantity: Int) {
        // dishState must hold a Dish, because a null value throws here before either state is
        // changed.
        dishState.value!!.quantity = newQuantity
        if (newQuantity == 0) {
            removeDialogVisible.value = true
            val builder = StringBuilder(16)
            val spanStyles = ListOutline.newList()
            val paragraphStyles = ArrayList<Any?>()
            // The label is appended before the ranges are built, so every range refers to this
            // text.
            builder.append(context.getString(R.string.page_dish_submit_button_remove))
            val text = builder.toString()
            val ranges = ArrayList<Any?>(spanStyles.size)
            val size = spanStyles.size
            var index = 0
            while (index < size) {
                // RangeOutline.addRange returns the next index, and that value is what moves this
                // loop forward.
                index = RangeOutline.addRange(builder, spanStyles[index] as i3.c_2.b_2.a_2, ranges, index, 1)
            }
            val quantityText = i3.c_2(text, ranges)
            dishSummaryState.value = quantityText
        } else {
            removeDialogVisible.value = false
            val dish = dishState.value!!
            val dishAction: DishAction = dishActionSource.dishAction
            // totalPrice.value is cast to Number, so a non-numeric value throws before
            // dishSummaryState is set.
            val totalText = DishSubmitButton.buildSubmitButtonText(
                context,
                dish,
                dishActionSource,
                priceFormat,
                dishAction,
                (dishTotalsProvider.totalPrice.value as Number).toDouble()
            )
            dishSummaryState.value = totalText
        }
    }
}
