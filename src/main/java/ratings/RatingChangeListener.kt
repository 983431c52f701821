package ratings

import android.widget.RatingBar
import com.alvora.tbapp.databinding.BottomSheetRateOrderBinding
import com.alvora.tbapp.features.revieworder.ReviewOrderBottomSheet

/**
 * The rate-order sheet's star bar: keeps the chosen stars as the restaurant rating that is sent.
 * [id] is the decompiled listener's case number (3 for this sheet).
 */
class RatingChangeListener(
    @Suppress("UNUSED_PARAMETER") id: Int,
    @Suppress("UNUSED_PARAMETER") binding: BottomSheetRateOrderBinding,
    private val sheet: ReviewOrderBottomSheet,
) : RatingBar.OnRatingBarChangeListener {
    override fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
        sheet.restaurantRating = rating.toInt()
    }
}
