/*
 * Draws the money-card section of the billing report in Compose. MoneyCardReport labels the given
 * card by its payment method and draws one MoneyCardBudgetRow for each of its budgets. Each row
 * picks its title from the budget type. When settings.isIntelReport is set, the row shows only
 * what was used. Otherwise it shows what is left, what was spent of the limit, and a progress bar.
 * All amounts go through the single shared DecimalFormat.
 */
package app.billing.report

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvora.tbapp.R
import com.alvora.tbapp.features.billing.models.ReportSettings
import com.alvora.tbapp.features.billing.ui.models.BudgetType
import com.alvora.tbapp.features.billing.ui.models.MoneyCardReportUi
import com.alvora.tbapp.features.billing.ui.models.MoneyCardsBudgetUi
import payments.PaymentMethodLabel
import theme.AppColors
import typography.TextStyles
import java.text.DecimalFormat

/** The billing report's money-card budget: the chosen card and its daily, weekly and monthly budgets. */
object MoneyCardReportComponents {
    /** Prefixes the shekel sign and keeps at most two decimals: 12.5 gives "₪12.5". */
    private val format = DecimalFormat("\u20AA#.##")

    /** [report]'s budgets; with more than one card in [items] its name opens the card picker ([onChangeCardClicked]). */
    @Composable
    fun MoneyCardReport(context: Context, items: List<MoneyCardReportUi>, report: MoneyCardReportUi?, settings: ReportSettings, onChangeCardClicked: () -> Unit) {
        // With no report, nothing is drawn at all, not even the empty column.
        val card = report ?: return
        // The first padding sits outside the white background and leaves an 8dp gap above the
        // card; the second pads the content inside it.
        Column(modifier = Modifier.fillMaxWidth().padding(top = 8.dp).background(Color.White).padding(16.dp)) {
            Text(
                text = PaymentMethodLabel(card).resolve(context),
                modifier = if (items.size > 1) Modifier.clickable(onClick = onChangeCardClicked) else Modifier,
                style = TextStyles.primary(AppColors.textPrimary, 18.sp),
            )
            // Rows follow the order of moneyCardsBudgets; an empty list leaves only the card's
            // name.
            card.moneyCardsBudgets.forEach { MoneyCardBudgetRow(it, settings) }
        }
    }

    /** One budget: what is left of it and what was spent of its limit, or (an Intel report) only what was used. */
    @Composable
    fun MoneyCardBudgetRow(budget: MoneyCardsBudgetUi, settings: ReportSettings) {
        // This when has no else branch, so it must cover every BudgetType; a new type needs its
        // own title here before this compiles.
        val title = when (budget.type) {
            BudgetType.DAILY -> R.string.page_billing_report_daily_usage
            BudgetType.WEEKLY -> R.string.page_billing_report_weekly_usage
            BudgetType.MONTHLY -> R.string.page_billing_report_monthly_usage
        }
        Column(modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) {
            Text(text = stringResource(title), style = TextStyles.primary(AppColors.textPrimary, 14.sp))
            if (settings.isIntelReport) {
                // Amounts are rounded to at most two decimals, so a usage of 7.256 shows as
                // "₪7.26".
                Text(stringResource(R.string.page_billing_report_balance_used_template, format.format(budget.usage)), style = TextStyles.secondary(AppColors.textPrimary, 14.sp))
            } else {
                Text(stringResource(R.string.page_billing_report_balance_left_template, format.format(budget.balance)), style = TextStyles.secondary(AppColors.textPrimary, 14.sp))
                // Trailing zeros are dropped, so a usage of 30 and a limit of 100 fill the
                // template as "₪30" and "₪100".
                Text(stringResource(R.string.page_billing_report_balance_spent_template, format.format(budget.usage), format.format(budget.limit)), style = TextStyles.secondary(AppColors.textPrimary, 12.sp))
                // The progress is clamped to 0..1, so overspending, such as a progress of 1.3,
                // shows a full bar, and a negative value shows an empty one.
                LinearProgressIndicator(progress = { budget.getUsageProgress().coerceIn(0f, 1f) }, modifier = Modifier.fillMaxWidth().padding(top = 8.dp))
            }
        }
    }
}
