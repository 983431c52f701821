/*
 * Shows an amount-entry screen for moving a card's available balance to credit, with the field
 * pre-filled with the whole available amount. Two flags are recomputed from the field's text each
 * time it changes: one for an empty or zero amount, one for an unusable or too-large amount. Those
 * flags set the hint, error or normal colours of the currency sign, the digits, the underline and
 * the balance line, and together they gate the confirm button. On click, the keyboard controller,
 * navigation controller and the text state holder go to ApproveEditBalanceAction.
 */
package billing.credit.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.jalbelio.TransferBalanceArgs
import buttons.PrimaryButton
import com.alvora.tbapp.R
import ralvolor.boldTextStyle
import ralvolor.noRippleClickable
import ralvolor.regularTextStyle
import java.text.DecimalFormat
import app.groceries.ui.ColorTokens

@Composable
fun EnterBalanceToCreditUi(
    navController: NavController,
    args: TransferBalanceArgs
) {
    // One FocusRequester instance is kept across recompositions and shared by the text field's
    // modifier, the focus request on entry and the outer tap handler.
    val focusRequester = remember { mutableStateOf(FocusRequester()) }
    val keyboardController = LocalSoftwareKeyboardController.current
    // Formats without a currency sign because the ₪ is drawn as separate text beside the field.
    // For example, 1234.5 becomes "1,234.50".
    val formatter = remember { mutableStateOf(DecimalFormat("#,##0.00")) }
    // Formats with the ₪ prefix for the balance-left line. For example, 1234.5 becomes
    // "₪1,234.50".
    val decimalFormat = remember { mutableStateOf(DecimalFormat("₪#,##0.00")) }
    val balanceLeft = remember {
        // A card with no credit conversion gets a balance of 0.0. That makes any non-zero amount
        // count as exceeding.
        val availableAmount = args.moneyCard.alvoraCreditConversion?.availableAmount ?: 0.0
        mutableDoubleStateOf(availableAmount)
    }
    // The saver lets the typed text and selection survive recreation. Only the first composition
    // starts from the fully formatted balance.
    val balanceToTransfer = rememberSaveable(stateSaver = TextFieldValue.Saver) {
        mutableStateOf(TextFieldValue(formatter.value.format(balanceLeft.doubleValue)))
    }
    // Keyed on the text, so the flag is rebuilt only when the text changes. Commas are removed
    // before parsing, so "0.00" and "0,000" both count as zero. Text that does not parse, such as
    // "abc", is not zero and falls to the exceeding check.
    val amountIsZero = remember(balanceToTransfer.value.text) {
        mutableStateOf(
            balanceToTransfer.value.text.isEmpty() ||
                balanceToTransfer.value.text == "0" ||
                balanceToTransfer.value.text.replace(",", "").toDoubleOrNull() == 0.0
        )
    }
    // Empty text never counts as exceeding, so only the zero state applies to it. Text that does
    // not parse, or a negative amount, counts as exceeding.
    val amountExceedsBalance = remember(balanceToTransfer.value.text) {
        mutableStateOf(
            if (balanceToTransfer.value.text.isEmpty()) {
                false
            } else {
                val amount = balanceToTransfer.value.text.replace(",", "").toDoubleOrNull()
                // The full balance is allowed. With 100.00 available, "100" passes and "100.01"
                // exceeds.
                amount == null || amount.isNaN() || amount < 0.0 || amount > balanceLeft.doubleValue
            }
        )
    }

    // Keyed on Unit, so this runs once when the screen enters composition, after the field's
    // focusRequester modifier is attached.
    LaunchedEffect(Unit) {
        focusRequester.value.requestFocus()
    }

    // Tapping outside the input dismisses the keyboard
    Box(
        modifier = Modifier
            .fillMaxSize()
            .imePadding()
            .noRippleClickable {
                keyboardController?.hide()
                focusRequester.value.freeFocus()
            }
    ) {
        Column(
            modifier = Modifier.align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.page_enter_balance_to_credit_title),
                style = boldTextStyle(color = ColorTokens.primary, fontSize = 20.sp)
            )
            Spacer(Modifier.height(16.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The zero state is checked first, so an empty or zero amount shows the hint
                // colour and never the error colour.
                Text(
                    text = "₪",
                    style = boldTextStyle(
                        color = if (amountIsZero.value) ColorTokens.hint
                        else if (amountExceedsBalance.value) ColorTokens.error
                        else ColorTokens.primary,
                        fontSize = 40.sp
                    )
                )
                // The field takes whatever is typed with no filtering. Validation happens only
                // through the two flags. The minimum intrinsic width keeps the field as wide as
                // its text, so the digits sit next to the ₪.
                BasicTextField(
                    value = balanceToTransfer.value,
                    onValueChange = { balanceToTransfer.value = it },
                    modifier = Modifier
                        .width(IntrinsicSize.Min)
                        .focusRequester(focusRequester.value),
                    textStyle = boldTextStyle(
                        color = if (amountIsZero.value) ColorTokens.hint
                        else if (amountExceedsBalance.value) ColorTokens.error
                        else ColorTokens.primary,
                        fontSize = 40.sp,
                        textAlign = TextAlign.Start
                    ),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                    singleLine = true,
                    cursorBrush = SolidColor(ColorTokens.accent)
                )
            }
            // The underline follows the same priority as the digits but uses the accent colour
            // instead of primary when the amount is valid.
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 56.dp),
                thickness = 2.dp,
                color = if (amountIsZero.value) ColorTokens.hint
                else if (amountExceedsBalance.value) ColorTokens.error
                else ColorTokens.accent
            )
            Spacer(Modifier.height(16.dp))
            // This line turns red only when the amount exceeds the balance. A zero amount leaves
            // it in the primary colour.
            Text(
                text = stringResource(
                    R.string.page_enter_balance_to_credit_balance_left_template,
                    decimalFormat.value.format(balanceLeft.doubleValue)
                ),
                style = regularTextStyle(
                    color = if (amountExceedsBalance.value) ColorTokens.error else ColorTokens.primary,
                    fontSize = 14.sp
                )
            )
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.page_enter_balance_to_credit_disclaimer),
                style = regularTextStyle(color = ColorTokens.primary, fontSize = 14.sp)
            )
            Spacer(Modifier.height(16.dp))
            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 16.dp),
                text = buildAnnotatedString {
                    append(stringResource(R.string.page_enter_balance_to_credit_button_text))
                },
                isLoading = false,
                enabled = !amountExceedsBalance.value && !amountIsZero.value,
                onClick = ApproveEditBalanceAction(keyboardController, navController, balanceToTransfer)
            )
        }
    }
}
