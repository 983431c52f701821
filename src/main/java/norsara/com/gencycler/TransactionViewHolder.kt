/*
 * Holds the views of a transaction row: type image, restaurant name, order time, status and a
 * continue image. Each property is assigned once from findView as the constructor runs and is only
 * read afterwards, so binding code needs no further lookups.
 */
package norsara.com.gencycler

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.alvora.tbapp.R

class TransactionViewHolder(view: View) : GencyclerHolder(view) {
    val transactionItemTypeImg: AppCompatImageView = findView(R.id.transaction_item_type_img)
    val transactionItemRestaurantName: AppCompatTextView =
        findView(R.id.transaction_item_restaurant_name)
    val transactionItemOrderTime: AppCompatTextView = findView(R.id.transaction_item_order_time)
    val transactionItemStatus: AppCompatTextView = findView(R.id.transaction_item_status)
    val transactionItemContinueImg: AppCompatImageView =
        findView(R.id.transaction_item_continue_img)
}
