/*
 * Holds the quantity, name and amount text views of an order-history dish row, each looked up once
 * while the holder is constructed so binding code can reuse them.
 */
package norsara.com.gencycler

import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.alvora.tbapp.R

class OrderHistoryDishViewHolder(view: View) : GencyclerHolder(view) {

    val orderHistoryDishItemQuantity = findView(R.id.order_history_dish_item_quantity) as AppCompatTextView
    val orderHistoryDishItemName = findView(R.id.order_history_dish_item_name) as AppCompatTextView
    val orderHistoryDishItemAmount = findView(R.id.order_history_dish_item_amount) as AppCompatTextView
}
