package orderitems

import androidx.annotation.DrawableRes

/**
 * One payment row of a placed order: its display [label], the amount paid ([text]) and the icon of
 * its payment kind ([kind]).
 */
data class PaymentItem(
    val label: String,
    val text: Double,
    @DrawableRes val kind: Int,
)
