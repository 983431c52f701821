package contract

import androidx.lifecycle.Lifecycle
import com.alvora.tbapp.features.restaurants.models.review.RestaurantReviewsWrapper

/**
 * The restaurant reviews sheet (RestaurantReviewsBottomSheet) and the presenter that loads its pages of reviews.
 */
interface RestaurantReviews {
    interface View {
        fun onReviewsLoaded(reviewList: RestaurantReviewsWrapper)
    }

    interface Presenter {
        /** Pages loaded while [lifecycle] lives go to [view]. */
        fun attachView(view: View, lifecycle: Lifecycle)

        fun getReviews(restaurantId: Int, page: Int)
    }
}
