/*
 * Holds a review row's user name, review date and review text views, plus a rating bar for the
 * score. Each is looked up once by id while the holder is constructed and is only read afterwards.
 */
package norsara.com.gencycler

import android.view.View
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import com.alvora.tbapp.R

class UserReviewViewHolder(view: View) : GencyclerHolder(view) {
    val restaurantReviewItemUserName: AppCompatTextView =
        findView(R.id.restaurant_review_item_user_name)
    val restaurantReviewItemReviewDate: AppCompatTextView =
        findView(R.id.restaurant_review_item_review_date)
    val restaurantReviewItemReviewText: AppCompatTextView =
        findView(R.id.restaurant_review_item_review_text)

    val restaurantReviewItemRating: AppCompatRatingBar =
        findView(R.id.restaurant_review_item_rating)


}
