package app.moneycard.limits

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import palette.Palette
import typography.TextStyles

/** The limit fields' placeholders ("0") and the monthly field's currency sign. */
object LimitationsFormSingletons {
    val singlePlaceholder: @Composable () -> Unit = { LimitPlaceholder() }
    val dailyPlaceholder: @Composable () -> Unit = { LimitPlaceholder() }
    val monthlyPlaceholder: @Composable () -> Unit = { LimitPlaceholder() }
    val monthlyTrailingIcon: @Composable () -> Unit = { CurrencySign(false) }
}

@Composable
private fun LimitPlaceholder() {
    Text("0", style = TextStyles.bodyStyle(Palette.textPrimary, 14.sp))
}

/** The currency sign at a limit field's end, in the error colour while [isError]. */
@Composable
private fun CurrencySign(isError: Boolean) {
    Text("\u20AA", style = TextStyles.bodyStyle(if (isError) Palette.error else Palette.textPrimary, 14.sp))
}

@Composable
fun SingleTrailingIcon(isError: Boolean) = CurrencySign(isError)

@Composable
fun DailyTrailingIcon(isError: Boolean) = CurrencySign(isError)
