/*
 * Holds an order-history restaurant card: a CardView root, an inner ConstraintLayout, a main cover
 * image and text views for a secondary cover count, title, description and price. Each view is
 * found and cast once in the constructor.
 */
package norsara.com.gencycler

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import com.alvora.tbapp.R

class RestaurantOrderHistoryOrderViewHolder(view: View) : GencyclerHolder(view) {

    /**
     * The id restaurant_item_root is cast to CardView here but to ConstraintLayout in
     * RestaurantViewHolder, so each holder works only on its own layout and fails at construction
     * on the other.
     */
    val restaurantItemRoot = findView(R.id.restaurant_item_root) as CardView
    val restaurantItemConstraintRoot = findView(R.id.restaurant_item_constraint_root) as ConstraintLayout
    val restaurantOrderItemMainCoverImage = findView(R.id.restaurant_order_item_main_cover_image) as AppCompatImageView
    val restaurantOrderItemSecondaryCoverCount = findView(R.id.restaurant_order_item_secondary_cover_count) as AppCompatTextView
    val restaurantOrderItemTitle = findView(R.id.restaurant_order_item_title) as AppCompatTextView
    val restaurantOrderItemDescription = findView(R.id.restaurant_order_item_description) as AppCompatTextView
    val restaurantOrderItemPrice = findView(R.id.restaurant_order_item_price) as AppCompatTextView
}
