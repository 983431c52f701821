/*
 * Holds the info and disclaimer text views of one offer row; both are looked up once in the
 * constructor, not on each bind.
 */
package norsara.com.gencycler

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.alvora.tbapp.R

class DiscountInfoViewHolder(view: View) : GencyclerHolder(view) {

    val restaurantOfferItemInfo: AppCompatTextView = findView(R.id.restaurant_offer_item_info)
    val restaurantOfferItemDisclaimer: AppCompatTextView =
        findView(R.id.restaurant_offer_item_disclaimer)
}
