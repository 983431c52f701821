/*
 * Binds the one description text view of a coupon option row, found by id at construction.
 */
package norsara.com.gencycler

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.alvora.tbapp.R

class CouponOptionItemViewHolder(view: View) : GencyclerHolder(view) {

    val couponItemDescription: AppCompatTextView = findView(R.id.coupon_item_description)
}
