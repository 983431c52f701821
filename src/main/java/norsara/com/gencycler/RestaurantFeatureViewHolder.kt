/*
 * Holds a feature row's bullet point and name text; the bullet is kept as a plain View, so any
 * view class passes, while the name must be an AppCompatTextView.
 */
package norsara.com.gencycler

import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.alvora.tbapp.R

class RestaurantFeatureViewHolder(view: View) : GencyclerHolder(view) {

    val restaurantFeatureItemBulletPoint: View = findView(R.id.restaurant_feature_item_bullet_point)
    val restaurantFeatureItemName = findView(R.id.restaurant_feature_item_name) as AppCompatTextView
}
