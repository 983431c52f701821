/*
 * Supplies the body of a column-scoped composable for a restaurant reviews sheet. It emits a
 * column that holds a title box with the reviews title text and a divider. Below that it shows
 * ReviewSkeletonList while isLoading is true, or otherwise calls i0.e_2.a with ReviewListContent
 * and sheetState. The caller owns the three MutableState fields: isLoading is read here, while
 * reviews and isLoadingMore go on to ReviewListContent. A ReviewSheetLoadRestaurant built from
 * viewModel and restaurant is rebuilt when either changes and is passed to
 * RalvoLor.onListEndReached.
 */
package app.restaurant.reviews

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.s5_2
import com.alvora.tbapp.R
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import com.alvora.tbapp.features.restaurants.models.review.UserReview
import app.groceries.ui.ColorTokens
import ralvolor.RalvoLor
import viewmodels.ReviewsViewModel

class ReviewBottomSheetContent(
    private val sheetState: i0.s0_2,
    private val viewModel: ReviewsViewModel,
    private val restaurant: RestaurantData?,
    private val isLoading: MutableState<Boolean>,
    private val reviews: MutableState<List<UserReview>>,
    private val isLoadingMore: MutableState<Boolean>
) : (g0.c0_2, Composer, Int) -> Unit {
    override fun invoke(columnScope: g0.c0_2, composer: Composer, changed: Int) {
        // 0x11 is 17, so the second argument is false only when bit 4 is set and bit 0 is clear:
        // changed = 16 gives false, changed = 0 gives true. When composer.t returns false, only
        // composer.H() runs.
        if (composer.t(changed and 1, (changed and 0x11) != 16)) {
            // The same 16f goes into the column modifier, the title modifier and contentPadding,
            // so changing it moves all three together.
            val basePadding = 16f
            val modifierCompanion = x1.j_2.a_2.a
            val columnModifier = g0.u2_2.j(modifierCompanion, 0.0f, 0.0f, 0.0f, basePadding, 7)
            val columnPolicy = g0.z_2.a(g0.e_2.c, x1.d_2.a_2.m, composer, 0)
            val columnKeyHash = composer.n().hashCode()
            val columnLocals = composer.q()
            val columnMaterialized = x1.i_2.c(composer, columnModifier)
            val nodeFactory = x2.g_2.a_2.b_4
            // Fails when the composer has no applier
            if (composer.l() == null) {
                kotlin.jvm.internal.t_2.c()
                throw NullPointerException()
            }
            composer.G()
            if (composer.h()) {
                composer.w(nodeFactory)
            } else {
                composer.s()
            }
            // These setter values are read once here and reused by the title box below, so this
            // block must stay ahead of the box code.
            val setMeasurePolicy = x2.g_2.a_2.f_4
            s5_2.c(composer, columnPolicy, setMeasurePolicy)
            val setLocals = x2.g_2.a_2.e_4
            s5_2.c(composer, columnLocals, setLocals)
            val setKeyHash = x2.g_2.a_2.g
            s5_2.a(composer, columnKeyHash, setKeyHash)
            val initNode = x2.g_2.a_2.h
            s5_2.b(composer, initNode)
            val setModifier = x2.g_2.a_2.d_4
            s5_2.c(composer, columnMaterialized, setModifier)

            // Title box
            val titleModifier = g0.u2_2.j(
                g0.u2_2.h(g0.p3_2.d(modifierCompanion, 1.0f), basePadding, 0.0f, 2),
                0.0f,
                8f,
                0.0f,
                basePadding,
                5,
            )
            // The box repeats the column's node sequence, except that the key hash and init step
            // go through unnamed.j_2.a instead of separate s5_2.a and s5_2.b calls.
            val boxPolicy = g0.n_2.d(x1.d_2.a_2.d, false)
            val boxKeyHash = composer.n().hashCode()
            val boxLocals = composer.q()
            val boxMaterialized = x1.i_2.c(composer, titleModifier)
            if (composer.l() == null) {
                kotlin.jvm.internal.t_2.c()
                throw NullPointerException()
            }
            composer.G()
            if (composer.h()) {
                composer.w(nodeFactory)
            } else {
                composer.s()
            }
            s5_2.c(composer, boxPolicy, setMeasurePolicy)
            s5_2.c(composer, boxLocals, setLocals)
            unnamed.j_2.a(boxKeyHash, composer, setKeyHash, composer, initNode)
            s5_2.c(composer, boxMaterialized, setModifier)
            g1.yj_2.b(
                d3.g_2.c(composer, R.string.page_restaurant_reviews_title),
                null,
                0L,
                0L,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                RalvoLor.textStyle(0, 12, ColorTokens.titleColor, w3.u_2.d(18)),
                composer,
                0,
                0,
                131070,
            )
            // Matches the title box's composer.G(); the composer.v() at the end of the method
            // matches the column's.
            composer.v()
            g1.a8_2.a(null, 1f, ColorTokens.dividerColor, composer, 432, 1)
            if (isLoading.value) {
                // Each branch opens with composer.P and its own constant and closes with
                // composer.J, so both branches leave the same nesting.
                composer.P(1907320408)
                ReviewSkeletonList(composer, 0)
                composer.J()
            } else {
                composer.P(1907432318)
                val listModifier = g0.p3_2.d(modifierCompanion, 1.0f)
                val contentPadding = g0.u2_2.b(0.0f, basePadding, 0.0f, 0.0f, 13)
                // The slot is filled only while it holds the Composer.a_2.a marker, so
                // ReviewListContent is built once and keeps the same MutableState objects. It
                // reads reviews.value on each invoke, so new reviews still reach it.
                var listContent = composer.B()
                val empty = Composer.a_2.a
                if (listContent == empty) {
                    listContent = ReviewListContent(reviews = reviews, isLoadingMore = isLoadingMore)
                    composer.u(listContent)
                }
                @Suppress("UNCHECKED_CAST")
                val content = listContent as (i0.j0_2) -> Unit
                val listState = sheetState
                i0.e_2.a(
                    listModifier,
                    listState,
                    contentPadding,
                    null,
                    null,
                    null,
                    false,
                    null,
                    content,
                    composer,
                    805306758,
                    504,
                )
                val currentViewModel = viewModel
                val viewModelChanged = composer.D(currentViewModel)
                val currentRestaurant = restaurant
                // The `or` operator does not short-circuit, so composer.D runs for both inputs on
                // every pass. A new ReviewSheetLoadRestaurant is stored when either input reports
                // a change or the slot is still empty.
                val inputsChanged = viewModelChanged or composer.D(currentRestaurant)
                var onListEnd = composer.B()
                if (inputsChanged || onListEnd == empty) {
                    onListEnd = ReviewSheetLoadRestaurant(
                        viewModel = currentViewModel,
                        restaurant = currentRestaurant,
                    )
                    composer.u(onListEnd)
                }
                @Suppress("UNCHECKED_CAST")
                RalvoLor.onListEndReached(listState, 0, onListEnd as () -> Unit, composer, 0)
                composer.J()
            }
            composer.v()
        } else {
            composer.H()
        }
    }
}
