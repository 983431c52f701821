/*
 * Holds two text views for a restaurant offer row, its info line and its disclaimer, each looked
 * up through findView.
 */
package norsara.com.gencycler

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.alvora.tbapp.R

class OfferViewHolder(view: View) : GencyclerHolder(view) {
    val restaurantOfferItemInfo: AppCompatTextView = findView(R.id.restaurant_offer_item_info)
    val restaurantOfferItemDisclaimer: AppCompatTextView = findView(R.id.restaurant_offer_item_disclaimer)
}
