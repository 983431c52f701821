/*
 * Holds the three child views of one coupon row: an icon, a description text and a radio button.
 * Each is looked up by id once, when the holder is constructed.
 */
package norsara.com.gencycler

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import com.alvora.tbapp.R

class CouponItemViewHolder(view: View) : GencyclerHolder(view) {

    val couponItemIcon: AppCompatImageView = findView(R.id.coupon_item_icon)
    val couponItemDescription: AppCompatTextView = findView(R.id.coupon_item_description)
    val couponItemRadioButton: AppCompatRadioButton = findView(R.id.coupon_item_radio_button)
}
