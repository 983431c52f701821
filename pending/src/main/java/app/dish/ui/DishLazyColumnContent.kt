/*
 * Fills a lazy list for the dish page in a fixed order. A header comes first, then optional
 * description, alcohol, measurement-unit, note and extra-section rows, then the assigned-user row
 * and a divider. Each dish choice then adds a header and an options row, and a comment row comes
 * last when comments are enabled. Which rows appear is decided from the dish values read at call
 * time, the editing flag and dishModel.hasExtraSection.
 */
package app.dish.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.alvora.tbapp.features.dish.models.Dish
import com.alvora.tbapp.features.dish.models.MeasurementUnit
import dishmodel.DishActions
import dishmodel.DishModel
import java.text.DecimalFormat

class DishLazyColumnContent(
    @JvmField val dishModel: DishModel,
    @JvmField val textScale: Float,
    @JvmField val choiceCount: Int,
    @JvmField val dishState: MutableState<Dish>,
    @JvmField val editingState: MutableState<Boolean>,
    @JvmField val focusState: MutableState<Any?>,
    @JvmField val ratingState: MutableState<Any?>,
    @JvmField val sideState: MutableState<Any?>,
    @JvmField val quantityState: MutableState<Any?>,
    @JvmField val commentState: MutableState<Any?>,
    @JvmField val context: Context,
    @JvmField val navigator: v1.v_2,
    @JvmField val priceFormat: DecimalFormat,
    @JvmField val actions: DishActions,
    @JvmField val commentVisibleState: MutableState<Any?>
) : (i0.j0_2) -> Unit {

    override fun invoke(lazy: i0.j0_2) {
        val count = choiceCount
        val dish = dishState
        val header = DishHeaderItem(textScale, count, dish)
        i0.j0_2.i(lazy, null, q1.j_2(true, -1664398983, header), 3)
        // The description row is added only when ff0.z_2.C returns false for the description.
        if (!ff0.z_2.C(dish.value.dishDescription)) {
            val description = DishDescriptionItem(count, dish)
            i0.j0_2.i(lazy, null, q1.j_2(true, -1254588866, description), 3)
        }
        if (dish.value.alcoholPercentage > 0.0) {
            // Anything above 15.5 counts as strong. For example, 12.0 adds the warning with false
            // and 40.0 adds it with true, while 0 or below adds no warning row.
            val strongAlcohol = dish.value.alcoholPercentage > 15.5
            val alcoholWarning = AlcoholWarningItem(strongAlcohol)
            i0.j0_2.i(lazy, null, q1.j_2(true, 76960359, alcoholWarning), 3)
        }
        if (dish.value.measurementUnit != MeasurementUnit.None) {
            val measurement = MeasurementUnitItem(dish)
            i0.j0_2.i(lazy, null, q1.j_2(true, 1055308486, measurement), 3)
        }
        // The note row exists only while the editing flag is true.
        if (editingState.value) {
            val note = DishNoteItem(focusState)
            i0.j0_2.i(lazy, null, q1.j_2(true, 2033656613, note), 3)
        }
        val model = dishModel
        if (model.hasExtraSection) {
            val extraSection = ExtraSectionItem(ratingState)
            i0.j0_2.i(lazy, null, q1.j_2(true, -1282962556, extraSection), 3)
        }
        val assignedUser = AssignedUserItem(model, sideState, quantityState, commentState)
        i0.j0_2.i(lazy, null, q1.j_2(true, 1386429154, assignedUser), 3)
        i0.j0_2.i(lazy, null, DishListItems.divider, 3)
        // Each choice adds two entries, its header through lazy.h and its options through
        // i0.j0_2.i, so three choices add six entries. All of them share the same navigator.
        for (choice in dish.value.choices) {
            val focus = navigator
            val choiceHeader = ChoiceHeaderItem(context, focus, choice)
            lazy.h(q1.j_2(true, 1395295181, choiceHeader))
            val choiceOptions = ChoiceOptionsItem(choice, priceFormat, actions, focus)
            i0.j0_2.i(lazy, null, q1.j_2(true, -294930239, choiceOptions), 3)
        }
        // The comment row is checked last, so when present it always follows the last choice.
        if (dish.value.enableComment) {
            val comment = CommentItem(commentVisibleState)
            i0.j0_2.i(lazy, null, q1.j_2(true, -304614429, comment), 3)
        }
    }
}
