/*
 * Holds the views of one order history entry: restaurant logo, closed notice, restaurant name,
 * dishes price, order date and a divider, all assigned through findView at construction.
 */
package norsara.com.gencycler

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.alvora.tbapp.R

class OrderHistoryDetailsViewHolder(view: View) : GencyclerHolder(view) {
    val itemOrderHistoryRestaurantLogo: AppCompatImageView = findView(R.id.item_order_history_restaurant_logo)
    val itemOrderHistoryRestaurantClosed: AppCompatTextView = findView(R.id.item_order_history_restaurant_closed)
    val itemOrderHistoryRestaurantName: AppCompatTextView = findView(R.id.item_order_history_restaurant_name)
    val itemOrderHistoryDishesPrice: AppCompatTextView = findView(R.id.item_order_history_dishes_price)
    val itemOrderHistoryOrderDate: AppCompatTextView = findView(R.id.item_order_history_order_date)
    /**
     * Typed as plain View, so callers get only View members, such as visibility, on it.
     */
    val itemOrderHistoryDivider: View = findView(R.id.item_order_history_divider)
}
