/*
 * Builds the content lambda for a horizontal pager: each page index takes the discount at that
 * position and draws it as a full-width card. The pager's page count must not exceed
 * discounts.size, because discounts[page] is read without a bound check.
 */
package app.dinein.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.alvora.tbapp.features.restaurants.models.restaurant.DiscountInfo
import discount.DiscountCard
import app.restaurants.dinein.DineInViewModelBase

// Page content of the discounts pager: one discount card per page
internal fun discountPagerPage(
    discounts: List<DiscountInfo>,
    onDiscountClick: DineInViewModelBase,
    selectedPage: MutableIntState,
    expanded: MutableState<Boolean>
): @Composable PagerScope.(page: Int) -> Unit = { page ->
    val discountInfo = discounts[page]
    DiscountCard(
        modifier = Modifier.fillMaxWidth(),
        discountInfo = discountInfo
    ) {
        // The card's trailing lambda runs once per tap and calls onBackClicked on the view model
        // passed as onDiscountClick.
        onDiscountClick.onBackClicked()
    }
}
