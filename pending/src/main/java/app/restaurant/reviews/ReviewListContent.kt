/*
 * Reads reviews.value once per call. It then passes the list's size, a ReviewItemKey and a
 * ReviewItemContent over that list to lazyListScope.f, and adds one ReviewLoadingItem entry
 * through i0.j0_2.i. ReviewItemContent receives the reviews state itself as its isLoadingMore
 * argument and uses it for the divider count.
 */
package app.restaurant.reviews

import androidx.compose.runtime.MutableState
import com.alvora.tbapp.features.restaurants.models.review.UserReview

class ReviewListContent(
    private val reviews: MutableState<List<UserReview>>,
    private val isLoadingMore: MutableState<Boolean>
) : Function1<i0.j0_2, Unit> {
    override fun invoke(lazyListScope: i0.j0_2) {
        val reviewList = reviews.value
        lazyListScope.f(
            reviewList.size,
            null,
            ReviewItemKey(reviewList),
            q1.j_2(
                true,
                2039820996,
                ReviewItemContent(
                    reviews = reviewList,
                    isLoadingMore = reviews
                )
            )
        )
        i0.j0_2.i(
            lazyListScope,
            null,
            q1.j_2(
                true,
                -1707794136,
                ReviewLoadingItem(
                    isLoadingMore = isLoadingMore
                )
            ),
            3
        )
    }
}
