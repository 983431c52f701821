/*
 * Draws a billing report card: a header with a title and the payment method's label, one clickable
 * row per transaction, and a total row. renderPaymentReport takes the selected report and the full
 * report list; it passes each transaction to renderTransaction and the report's total to
 * renderTotal. Clicks go outward through callbacks. A row click tells the optional listener and
 * then asks the caller to show a bottom sheet for that transaction. The header's change-payment
 * click lets the caller switch reports, and the card recomposes with the new one.
 */
package app.billing.report

import android.content.Context

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.alvora.tbapp.R
import com.alvora.tbapp.features.billing.models.Transaction
import com.alvora.tbapp.ui.compose.components.IconPosition

import components.IconTextButton

import java.text.DecimalFormat

import palette.PaletteColors

import payments.PaymentMethodLabel

import payments.report.PaymentReport

import theme.AppColors

import transactions.TransactionClickListener
import transactions.TransactionIcons

import typography.TextStyles as AppTextStyles

/**
 * The pattern keeps at most two fraction digits and drops trailing zeros, so 12.0 prints as "₪12",
 * 12.5 as "₪12.5" and 3.456 as "₪3.46". The decimal separator comes from the default locale.
 */
val shekelFormat = DecimalFormat("₪#.##")

@Composable
fun renderTotal(total: Double) {
    // SpaceBetween pins the label to the start edge and the amount to the end edge, matching the
    // amount column of the transaction rows above.
    Row(
        modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(
            text = stringResource(R.string.page_billing_report_total),
            textAlign = TextAlign.Start,
            style = AppTextStyles.titleStyle(
                color = AppColors.textPrimary,
                fontSize = 14.sp,
            ),
        )
        Text(
            text = shekelFormat.format(total),
            textAlign = TextAlign.End,
            style = AppTextStyles.titleStyle(
                color = AppColors.textPrimary,
                fontSize = 14.sp,
            ),
        )
    }
}

@Composable
fun renderTransaction(
    transaction: Transaction,
    listener: TransactionClickListener?,
    showBottomSheet: () -> Unit
) {
    // The remember keys on all three inputs, so the click lambda is rebuilt when any of them
    // changes. The listener is told first and the sheet is shown after. With a null listener, only
    // the sheet is shown.
    val onTransactionClick = remember(transaction, listener, showBottomSheet) {
        {
            listener?.onTransactionClicked(transaction)
            showBottomSheet()
        }
    }
    // The whole row, including icon, text, amount and arrow, is one click target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp, bottom = 16.dp)
            .clickable(onClick = onTransactionClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon resource is chosen from the transaction type's name and tinted with the primary
        // text color. Its null contentDescription marks it as decorative.
        Image(
            painter = painterResource(TransactionIcons.iconFor(transaction.transactionType.name)),
            contentDescription = null,
            modifier = Modifier.size(24.dp).align(Alignment.CenterVertically),
            colorFilter = ColorFilter.tint(AppColors.textPrimary),
        )
        // weight(1f) gives this column all the width the icon, amount and arrow leave over. That
        // pushes the amount and arrow to the end edge.
        Column(
            modifier = Modifier.padding(start = 16.dp).weight(1f).fillMaxHeight(),
        ) {
            // A long name is cut to one line with an ellipsis, so it never pushes the amount out
            // of the row.
            Text(
                text = transaction.resName,
                modifier = Modifier.padding(end = 16.dp),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTextStyles.titleStyle(
                    color = AppColors.textPrimary,
                    fontSize = 14.sp,
                ),
            )
            Text(
                text = transaction.createDisplayDate(),
                modifier = Modifier.padding(top = 8.dp),
                textAlign = TextAlign.Start,
                style = AppTextStyles.bodyStyle(
                    color = AppColors.textPrimary,
                    fontSize = 14.sp,
                ),
            )
        }
        // The amount is laid out left-to-right whatever the screen's layout direction.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            Text(
                text = shekelFormat.format(transaction.transactionAmount),
                modifier = Modifier,
                style = AppTextStyles.bodyStyle(
                    color = AppColors.textPrimary,
                    fontSize = 14.sp,
                ),
            )
        }
        // This trailing arrow has no contentDescription, so accessibility services skip it.
        Image(
            painter = painterResource(R.drawable.ic_baseline_keyboard_arrow_right_24),
            contentDescription = null,
            modifier = Modifier.padding(start = 16.dp).size(20.dp),
            alignment = Alignment.Center,
            colorFilter = ColorFilter.tint(AppColors.textPrimary),
        )
    }
}

@Composable
fun renderPaymentReport(
    context: Context,
    paymentReport: PaymentReport?,
    paymentReportUiList: List<PaymentReport>,
    listener: TransactionClickListener?,
    onChangePaymentClicked: () -> Unit,
    showBottomSheet: (Transaction) -> Unit
) {
    // The label object is built once per report and resolved against the context at each use. When
    // the report is null, the label is null and both header branches below show an empty string.
    val paymentLabel = remember(paymentReport) {
        paymentReport?.let { PaymentMethodLabel(it) }
    }
    // The card sits 8dp below what comes before it and paints a white rectangle behind its
    // content.
    Box(
        modifier = Modifier
            .padding(top = 8.dp)
            .fillMaxWidth()
            .background(Color.White, RectangleShape),
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.page_billing_report_transactions_title),
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Start,
                    style = AppTextStyles.titleStyle(
                        color = AppColors.textPrimary,
                        fontSize = 18.sp,
                    ),
                )
                // With two or more reports, the label becomes a dropdown-style button that hands
                // control to onChangePaymentClicked. With zero or one report, it is plain text
                // because there is nothing to switch to.
                if (paymentReportUiList.size > 1) {
                    IconTextButton(
                        value = paymentLabel?.resolve(context) ?: "",
                        style = AppTextStyles.bodyStyle(
                            color = AppColors.textPrimary,
                            fontSize = 16.sp,
                        ),
                        icon = ImageVector.vectorResource(R.drawable.ic_billing_report_drop_down),
                        onClick = { onChangePaymentClicked() },
                        iconPosition = IconPosition.TRAILING,
                        selectedBackGroundColor = AppColors.textPrimary,
                        horizontalPadding = 0.dp,
                        cornersRadius = 8.dp,
                    )
                } else {
                    Text(
                        text = paymentLabel?.resolve(context) ?: "",
                        textAlign = TextAlign.End,
                        style = AppTextStyles.bodyStyle(
                            color = AppColors.textPrimary,
                            fontSize = 16.sp,
                        ),
                    )
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            // Each transaction draws a row followed by a divider. The remember adapts the
            // one-argument showBottomSheet into the no-argument callback renderTransaction takes,
            // and it is keyed only by the transaction.
            paymentReport?.transactions?.forEach { transaction ->
                val bottomSheetCb = remember(transaction) {
                    { showBottomSheet(transaction) }
                }
                renderTransaction(transaction, listener, bottomSheetCb)
                HorizontalDivider(thickness = 1.dp, color = PaletteColors.divider)
            }
            // This divider is drawn only when the report or its transaction list is null, so the
            // total is still set apart. An empty but non-null list draws no rows and no divider.
            if (paymentReport?.transactions == null)
                HorizontalDivider(thickness = 1.dp, color = PaletteColors.divider)
            // A missing report shows a total of 0.0, which the format prints as "₪0".
            renderTotal(paymentReport?.total ?: 0.0)
        }
    }
}
