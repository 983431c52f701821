/*
 * Holds the six views of an active order row: type image, restaurant name, order type, order time,
 * arrival time and a continue image. All are resolved by id while the holder is constructed, in
 * the order declared, and are read-only afterwards, so binding code sets each one directly.
 */
package norsara.com.gencycler

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.alvora.tbapp.R

class UserActiveOrderViewHolder(view: View) : GencyclerHolder(view) {
    val activeOrderItemTypeImg: AppCompatImageView = findView(R.id.active_order_item_type_img)
    val activeOrderItemRestaurantName: AppCompatTextView =
        findView(R.id.active_order_item_restaurant_name)
    val activeOrderItemOrderType: AppCompatTextView = findView(R.id.active_order_item_order_type)
    val activeOrderItemOrderTime: AppCompatTextView = findView(R.id.active_order_item_order_time)
    val activeOrderItemArrivalTime: AppCompatTextView =
        findView(R.id.active_order_item_arrival_time)
    val activeOrderItemContinueImg: AppCompatImageView =
        findView(R.id.active_order_item_continue_img)
}
