/*
 * Holds the ten views of a discount coupon card: a discount description, a dashed line with its
 * guideline, paired description and value texts for date, balance and uses, and a details text.
 * All are resolved by id during construction and are read-only afterwards.
 */
package norsara.com.gencycler

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Guideline
import com.alvora.tbapp.R

class UserDiscountCouponViewHolder(view: View) : GencyclerHolder(view) {
    val couponDashedLineGuideline: Guideline = findView(R.id.coupon_dashed_line_guideline)
    val discountDescriptionTextView: AppCompatTextView =
        findView(R.id.discount_description_text_view)
    /**
     * Typed as plain View, so only View members can be used on it without a cast.
     */
    val dashedLineView: View = findView(R.id.dashed_line_view)
    val dateDescriptionTextView: AppCompatTextView = findView(R.id.date_description_text_view)
    val dateValueTextView: AppCompatTextView = findView(R.id.date_value_text_view)
    val balanceDescriptionTextView: AppCompatTextView =
        findView(R.id.balance_description_text_view)
    val balanceValueTextView: AppCompatTextView = findView(R.id.balance_value_text_view)
    val usesDescriptionTextView: AppCompatTextView = findView(R.id.uses_description_text_view)
    val usesValueTextView: AppCompatTextView = findView(R.id.uses_value_text_view)
    val couponDetailsTextView: AppCompatTextView = findView(R.id.coupon_details_text_view)

}
