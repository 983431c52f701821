/*
 * Caches a dish choice row's title text, its limit text and the ChipGroup for its sub-choices,
 * each found by id when the holder is constructed.
 */
package norsara.com.gencycler

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.chip.ChipGroup
import com.alvora.tbapp.R

class DishChoiceViewHolder(view: View) : GencyclerHolder(view) {

    val dishItemChoiceTitle: AppCompatTextView = findView(R.id.dish_item_choice_title)
    val dishItemChoiceLimit: AppCompatTextView = findView(R.id.dish_item_choice_limit)
    val dishItemSubChoicesGroup: ChipGroup = findView(R.id.dish_item_sub_choices_group)
}
