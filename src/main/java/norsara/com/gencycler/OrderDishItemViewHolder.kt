/*
 * Holds the seven views of one dish line: age-restriction label, name, choices, user name,
 * remarks, quantity and price. Each is a val assigned once through findView, in declaration order,
 * at construction.
 */
package norsara.com.gencycler

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.alvora.tbapp.R

class OrderDishItemViewHolder(view: View) : GencyclerHolder(view) {
    /**
     * Declared as AppCompatImageView, so callers give it image content rather than text.
     */
    val orderDishItemAgeRestrictionLabel: AppCompatImageView = findView(R.id.order_dish_item_age_restriction_label)
    val orderDishItemName: AppCompatTextView = findView(R.id.order_dish_item_name)
    val orderDishItemChoices: AppCompatTextView = findView(R.id.order_dish_item_choices)
    val orderDishUserName: AppCompatTextView = findView(R.id.order_dish_user_name)
    val orderDishRemarks: AppCompatTextView = findView(R.id.order_dish_remarks)
    val orderDishItemQuantity: AppCompatTextView = findView(R.id.order_dish_item_quantity)
    val orderDishItemPrice: AppCompatTextView = findView(R.id.order_dish_item_price)
}
