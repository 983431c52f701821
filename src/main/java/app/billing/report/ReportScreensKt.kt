/*
 * Renders a billing report's payments with Compose. TransactionsReport reads the report's split
 * map and draws one PaymentReport row per value, each followed by a divider, then a TotalRow. Each
 * row wraps its report in a remembered PaymentReportDisplay for the icon and payment data. It
 * picks a title and a descriptor string from the payment method and lays out icon, details and
 * amount with ConstraintLayout. The top-level amountFormat is shared by the row amounts and the
 * total.
 */
@file:JvmName("ReportScreensKt")

package app.billing.report

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.alvora.tbapp.R
import com.alvora.tbapp.features.payments.models.CreditCardType
import com.alvora.tbapp.features.payments.models.PaymentMethod
import palette.Palette
import paymentdisplay.PaymentReportDisplay
import payments.report.PaymentReport
import theme.AppColors
import app.payments.TransactionsReport
import typography.TextStyles
import java.text.DecimalFormat

/**
 * Up to two fraction digits with no forced trailing zeros, e.g. 12.5 prints as "₪12.5", 12.0 as
 * "₪12", and 3.456 rounds to "₪3.46".
 */
val amountFormat = DecimalFormat("₪#.##")

@Composable
internal fun PaymentReport(context: Context, paymentReport: PaymentReport) {

	ConstraintLayout(
		modifier = Modifier
			.fillMaxWidth()
			.padding(vertical = 16.dp)
	) {
		// The icon is centred vertically on details. Details sits 8dp after the icon at the top.
		// The amount is pinned to the end and centred in the parent.
		val (icon, details, amount) = createRefs()

		// Keyed on paymentReport, so the display is rebuilt only when a different report is passed
		// and is reused across recompositions of the same one.
		val display = remember(paymentReport) { PaymentReportDisplay(paymentReport) }
		val payment = display.payment

		Image(
			painter = painterResource(display.iconRes),
			contentDescription = null,
			modifier = Modifier
				.size(24.dp)
				.constrainAs(icon) {
					top.linkTo(details.top)
					bottom.linkTo(details.bottom)
					start.linkTo(parent.start)
				}
		)

		Column(
			modifier = Modifier
				.fillMaxHeight()
				.constrainAs(details) {
					top.linkTo(parent.top)
					start.linkTo(icon.end, margin = 8.dp)
				}
		) {
			// MONEY_CARD splits on isAlvoraCredit. CREDIT_CARD matches the int creditCardType by
			// ordinal, and any unmatched value gets the generic credit card title. Methods not
			// listed get payment_other.
			val titleRes = when (payment.paymentMethod) {
				PaymentMethod.MONEY_CARD ->
					if (payment.isAlvoraCredit) R.string.payment_10bis_credits else R.string.payment_money_card
				// The card type is stored as the ordinal of CreditCardType
				PaymentMethod.CREDIT_CARD -> when (payment.creditCardType) {
					// Reordering the CreditCardType constants shifts their ordinals and so changes
					// which title a stored value maps to.
					CreditCardType.AMEX.ordinal -> R.string.payment_credit_card_amex
					CreditCardType.DINERS.ordinal -> R.string.payment_credit_card_diners
					CreditCardType.DISCOVER.ordinal -> R.string.payment_credit_card_discover
					CreditCardType.ISRACARD.ordinal -> R.string.payment_credit_card_isracard
					CreditCardType.MASTERCARD.ordinal -> R.string.payment_credit_card_mastercard
					CreditCardType.VISA.ordinal -> R.string.payment_credit_card_visa
					CreditCardType.LEUMICARD.ordinal -> R.string.payment_credit_card_leumicard
					CreditCardType.CAL.ordinal -> R.string.payment_credit_card_cal
					CreditCardType.MAESTRO.ordinal -> R.string.payment_credit_card_maestro
					else -> R.string.payment_credit_card
				}
				PaymentMethod.PAY_PAL -> R.string.payment_paypal
				PaymentMethod.CASH -> R.string.payment_cash
				PaymentMethod.APPLE_PAY -> R.string.payment_apple_pay
				PaymentMethod.BIT -> R.string.payment_bit
				PaymentMethod.GOOGLE_PAY -> R.string.pay_with_google_pay
				else -> R.string.payment_other
			}

			Text(
				text = stringResource(titleRes),
				textAlign = TextAlign.Start,
				style = TextStyles.primary(color = AppColors.TextPrimary, fontSize = 14.sp)
			)

			// Card descriptors format cardLastDigits into payment_cards_descriptor. This applies
			// to non-credit money cards and every credit card. Alvora credit and the other methods
			// use fixed strings, and unlisted methods fall to payment_other_descriptor.
			val descriptor = when (payment.paymentMethod) {
				PaymentMethod.MONEY_CARD ->
					if (!payment.isAlvoraCredit) {
						context.getString(R.string.payment_cards_descriptor, payment.cardLastDigits)
					} else {
						context.getString(R.string.payment_10bis_credit_descriptor)
					}
				PaymentMethod.CREDIT_CARD -> context.getString(R.string.payment_cards_descriptor, payment.cardLastDigits)
				PaymentMethod.PAY_PAL -> context.getString(R.string.payment_paypal_descriptor)
				PaymentMethod.CASH -> context.getString(R.string.payment_cash_descriptor)
				PaymentMethod.APPLE_PAY -> context.getString(R.string.payment_apple_pay_descriptor)
				PaymentMethod.BIT -> context.getString(R.string.payment_bit_descriptor)
				PaymentMethod.GOOGLE_PAY -> context.getString(R.string.pay_with_google_pay)
				else -> context.getString(R.string.payment_other_descriptor)
			}

			Text(
				text = descriptor,
				modifier = Modifier.padding(top = 4.dp),
				textAlign = TextAlign.Start,
				style = TextStyles.secondary(color = AppColors.TextPrimary, fontSize = 14.sp)
			)
		}

		// The amount comes from paymentReport.total, not from the display object.
		Text(
			text = amountFormat.format(paymentReport.total),
			modifier = Modifier
				.padding(top = 4.dp)
				.constrainAs(amount) {
					top.linkTo(parent.top)
					bottom.linkTo(parent.bottom)
					end.linkTo(parent.end)
				},
			style = TextStyles.secondary(color = AppColors.TextPrimary, fontSize = 14.sp)
		)
	}
}

@Composable
fun TotalRow(total: Double) {

	// SpaceBetween pushes the label to the start and the amount to the end of the full-width row.
	Row(
		modifier = Modifier
			.fillMaxWidth()
			.padding(top = 16.dp),
		horizontalArrangement = Arrangement.SpaceBetween,
		verticalAlignment = Alignment.CenterVertically
	) {
		Text(
			text = stringResource(R.string.page_billing_report_total),
			textAlign = TextAlign.Start,
			style = TextStyles.primary(color = AppColors.TextPrimary, fontSize = 14.sp)
		)
		Text(
			text = amountFormat.format(total),
			textAlign = TextAlign.End,
			style = TextStyles.primary(color = AppColors.TextPrimary, fontSize = 14.sp)
		)
	}
}

@Composable
fun TransactionsReport(transactionsReport: TransactionsReport) {

	// Only the map's values are used, so rows appear in the map's iteration order and the keys are
	// ignored.
	val transactions = transactionsReport.paymentsReportSplit
	val context = LocalContext.current

	Box(
		modifier = Modifier
			.padding(top = 8.dp)
			.fillMaxWidth()
			.background(Color.White)
	) {
		Column(Modifier.padding(16.dp)) {
			Text(
				text = stringResource(R.string.page_billing_report_payments_title),
				textAlign = TextAlign.Start,
				style = TextStyles.primary(color = AppColors.TextPrimary, fontSize = 18.sp)
			)

			// Each value is cast to PaymentReport, so a value of any other type throws
			// ClassCastException during composition.
			transactions.values.forEachIndexed { _, paymentReport ->
				PaymentReport(context = context, paymentReport = paymentReport as PaymentReport)
				HorizontalDivider(thickness = 1.dp, color = Palette.Divider)
			}

			// With no rows, a 16dp spacer and a single divider stand in for them, so the total
			// still has a separator above it.
			if (transactions.values.isEmpty()) {
				Spacer(Modifier.height(16.dp))
				HorizontalDivider(thickness = 1.dp, color = Palette.Divider)
			}

			// The total is read from the report itself rather than summed from the rows shown
			// above.
			TotalRow(transactionsReport.total)
		}
	}
}
