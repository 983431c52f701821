/*
 * Holds the views of a dish row: an image label for age restriction and text views for name,
 * choices, user name, remarks, quantity and price. All seven are cast while the holder is
 * constructed, so the layout must contain every id with a matching view type.
 */
package norsara.com.gencycler

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.alvora.tbapp.R

class OrderSuccessDishViewHolder(view: View) : GencyclerHolder(view) {

    /**
     * The age-restriction label is an image view, not text, so binding code gives it an image or
     * visibility rather than a string.
     */
    val orderDishItemAgeRestrictionLabel = findView(R.id.order_dish_item_age_restriction_label) as AppCompatImageView
    val orderDishItemName = findView(R.id.order_dish_item_name) as AppCompatTextView
    val orderDishItemChoices = findView(R.id.order_dish_item_choices) as AppCompatTextView
    val orderDishUserName = findView(R.id.order_dish_user_name) as AppCompatTextView
    val orderDishRemarks = findView(R.id.order_dish_remarks) as AppCompatTextView
    val orderDishItemQuantity = findView(R.id.order_dish_item_quantity) as AppCompatTextView
    val orderDishItemPrice = findView(R.id.order_dish_item_price) as AppCompatTextView
}
