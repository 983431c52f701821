/*
 * Holds every view of a restaurant list row, resolved once when the holder is constructed: roots
 * and card, a discount badge, a cover image, status texts, a courier badge, title and cuisine
 * texts, a custom info-elements view and text for pooled data. Several entries are
 * ConstraintLayout helpers rather than drawn views, so binding code mostly changes their
 * visibility or constraints instead of their content. The layout must hold all twenty ids with
 * matching types, or a cast throws here.
 */
package norsara.com.gencycler

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline

import com.alvora.tbapp.R
import com.alvora.tbapp.features.restaurants.list.views.RestaurantInfoElementsView

class RestaurantViewHolder(view: View) : GencyclerHolder(view) {

    /**
     * Three layout roots are kept: this outer ConstraintLayout, the CardView below and the
     * ConstraintLayout inside the card, so code can adjust each level separately.
     */
    val restaurantItemRoot = findView(R.id.restaurant_item_root) as ConstraintLayout
    /**
     * A ConstraintLayout Group applies its visibility to all views the layout lists in it, so
     * toggling this Group shows or hides those views together.
     */
    val restaurantItemDiscountGroup = findView(R.id.restaurant_item_discount_group) as Group
    val restaurantItemDiscountBadge = findView(R.id.restaurant_item_discount_badge) as AppCompatTextView
    val restaurantItemDiscountBadgeFold = findView(R.id.restaurant_item_discount_badge_fold) as AppCompatImageView
    val restaurantItemCardRoot = findView(R.id.restaurant_item_card_root) as CardView
    val restaurantItemConstraintRoot = findView(R.id.restaurant_item_constraint_root) as ConstraintLayout
    val restaurantItemCoverImage = findView(R.id.restaurant_item_cover_image) as AppCompatImageView
    val restaurantItemRestaurantStatusContainer = findView(R.id.restaurant_item_restaurant_status_container) as ConstraintLayout
    val restaurantItemFutureDeliveryStartTimeText = findView(R.id.restaurant_item_future_delivery_start_time_text) as AppCompatTextView
    val restaurantItemClosedRestaurantText = findView(R.id.restaurant_item_closed_restaurant_text) as AppCompatTextView
    /**
     * Like the discount Group, setting this Group's visibility moves every view it references at
     * once, rather than each courier view one by one.
     */
    val restaurantItem10bisCourierGroup = findView(R.id.restaurant_item_10bis_courier_group) as Group
    val restaurantItem10bisCourierBg = findView(R.id.restaurant_item_10bis_courier_bg) as AppCompatImageView
    val restaurantItem10bisCourierImg = findView(R.id.restaurant_item_10bis_courier_img) as AppCompatImageView
    val restaurantItem10bisCourierText = findView(R.id.restaurant_item_10bis_courier_text) as AppCompatTextView
    val restaurantInfoContainer = findView(R.id.restaurant_info_container) as ConstraintLayout
    /**
     * A Guideline is an invisible positioning line; changing its position shifts every view
     * constrained to it.
     */
    val guidelineStart = findView(R.id.guideline_start) as Guideline
    val restaurantItemTitleText = findView(R.id.restaurant_item_title_text) as AppCompatTextView
    val restaurantItemCuisineText = findView(R.id.restaurant_item_cuisine_text) as AppCompatTextView
    /**
     * The cast to the app's own view class ties this holder to that class; a layout using a plain
     * view at this id fails here.
     */
    val restaurantItemInfoElements = findView(R.id.restaurant_item_info_elements) as RestaurantInfoElementsView
    /**
     * A Barrier sits at the edge of the views it references, so views constrained to it move when
     * those views change size or visibility.
     */
    val barrrrr = findView(R.id.barrrrr) as Barrier
    val restaurantItemPooledDataText = findView(R.id.restaurant_item_pooled_data_text) as AppCompatTextView
}
