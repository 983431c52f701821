/*
 * Renders card rows into a lazy list, with a thin divider between consecutive rows but none after
 * the last. Every row gets the same selection flow, so picking one row changes which row shows as
 * selected.
 */
package app.billing.selection

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.unit.dp
import app.ui.compose2.ThemeColors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import payments.split.PaymentCardInfo

class MoneyCardListBuilder(
    private val cards: List<PaymentCardInfo>?,
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val selectedMoneyCardReportState: MutableStateFlow<PaymentCardInfo?>,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // A null card list falls back to an empty list, so nothing is rendered.
        lazyListScope.itemsIndexed(cards ?: emptyList()) { index, item ->
            CreateCardSelectionItem(context,coroutineScope, selectedMoneyCardReportState, item)

            if (cards != null) {
                if (index < cards.size - 1) {
                    HorizontalDivider(thickness = 1.dp, color = ThemeColors.backgroundColor)
                }
            }
        }
    }
}
