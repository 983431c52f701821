/*
 * Draws one review row: ReviewItem for reviews[index], then a divider unless this is the last row,
 * each inside its own composer.P/J group.
 */
package app.restaurant.reviews

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.alvora.tbapp.features.restaurants.models.review.UserReview
import app.groceries.ui.ColorTokens

class ReviewItemContent(
    private val reviews: List<UserReview>,
    private val isLoadingMore: MutableState<List<UserReview>>
) : (i0.f_2, Int, Composer, Int) -> Unit {

    override operator fun invoke(
        `$this$items`: i0.f_2,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // Bits 1–2 and 4–5 are filled from composer.O and composer.e when the caller left them
        // zero. For example, changed = 0 with both false gives 2 | 16 = 18, and 18 and 0x93 is 18,
        // not 146, so composer.t gets true.
        val buildChangedFlags = if ((changed and 6) == 0) {
            changed or if (composer.O(`$this$items`)) 4 else 2
        } else {
            changed
        }

        val finalChangedFlags = if ((changed and 0x30) == 0) {
            buildChangedFlags or if (composer.e(index)) 32 else 16
        } else {
            buildChangedFlags
        }

        if (!composer.t(finalChangedFlags and 1, (finalChangedFlags and 0x93) != 146)) {
            composer.H()
            return
        }

        val item = reviews[index]
        composer.P(-889273648)
        ReviewItem(item, composer, 0)
        // Divider between items, none after the last one
        if (index < isLoadingMore.value.size - 1) {
            composer.P(-889156252)
            g1.a8_2.a(
                null,
                1f,
                ColorTokens.dividerColor,
                composer,
                432,
                1
            )
            composer.J()
        } else {
            composer.P(-888985349)
            composer.J()
        }

        composer.J()
    }
}
