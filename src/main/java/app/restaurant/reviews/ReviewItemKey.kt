/*
 * Converts index to Int, reads that review and returns null; a non-Number index throws
 * ClassCastException.
 */
package app.restaurant.reviews

import com.alvora.tbapp.features.restaurants.models.review.UserReview

class ReviewItemKey(
    private val reviews: List<UserReview>
) : Function1<Any?, Any?> {
    override operator fun invoke(index: Any?): Any? {
        val reviewList = reviews
        val intIndex = (index as Number).toInt()
        reviewList[intIndex]
        return null
    }
}
