/*
 * Lays out the limitations section: a title, then three rows that each pair a label with a numeric
 * text field for the single, daily and monthly limits, and finally a divider. Field values and
 * change callbacks come from the caller, so the form holds no limit values of its own. Every edit
 * goes through a remembered MaxLengthFilteredChange, and all three share one six-character limit.
 * The single and daily rows switch to an error look and show an extra message when their disabled
 * flag is set, while the monthly row has no error state.
 */
package app.moneycard.limits

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvora.tbapp.R
import dividers.DividerColors
import inputs.InputColors
import palette.Palette
import typography.TextStyles

public object LimitationsForm {
    /**
     * Each field is controlled by its value parameter, so a rejected edit leaves the field showing
     * its previous value. For example, with "123456" shown, typing a seventh digit produces
     * "1234567". That is longer than 6 and is not forwarded, so the field stays at "123456". A
     * longer pasted number is dropped whole, not cut to six characters.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    public fun LimitationInputs(

        singleLimitationInput: TextFieldValue,
        isSingleValueTypeDisabled: Boolean,
        onSingleLimitationValueChange: (TextFieldValue) -> Unit,

        dailyLimitationInput: TextFieldValue,
        isDailyValueTypeDisabled: Boolean,
        onDailyLimitationValueChange: (TextFieldValue) -> Unit,

        monthlyLimitationInput: TextFieldValue,
        onMonthlyLimitationValueChange: (TextFieldValue) -> Unit
    ) {
        // Changes longer than this many characters are not forwarded
        val maxLength = remember { mutableIntStateOf(6) }
        Column(modifier = Modifier.fillMaxWidth()) {
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.page_otl_limitations_title),
                style = TextStyles.titleStyle(Palette.textPrimary, 16.sp),
                modifier = Modifier.padding(horizontal = 16.dp)
            )
            // There are 8 dp above the title, and 32 dp between the title and the first row and
            // between each pair of rows.
            Spacer(modifier = Modifier.height(32.dp))
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weights 2 and 1 split the row, so the label column gets two thirds of the width
                // left after the 16 dp side padding and the field gets one third.
                Column(modifier = Modifier.weight(2f)) {
                    Text(
                        text = stringResource(R.string.page_otl_limitations_single),
                        style = TextStyles.bodyStyle(Palette.textPrimary, 14.sp)
                    )
                    // The error message appears only when the single limit is flagged. It adds 5
                    // dp of spacing and a line of text under the label, which can make this row
                    // taller.
                    if (isSingleValueTypeDisabled) {
                        Spacer(modifier = Modifier.height(5.dp))
                        Text(
                            modifier = Modifier.fillMaxWidth().padding(end = 8.dp),
                            text = stringResource(R.string.page_otl_limitations_single_error),
                            style = TextStyles.bodyStyle(Palette.error, 12.sp)
                        )
                    }
                }
                // isError and the error-coloured textStyle follow the same flag, and the colors
                // copy sets errorTextColor so that text in the error state also uses
                // Palette.error. onValueChange is remembered without keys, so the first callback
                // passed for this field stays in use while the form is composed, even if the
                // caller later passes a different lambda.
                OutlinedTextField(
                    value = singleLimitationInput,
                    colors = InputColors.textFieldColors().copy(errorTextColor = Palette.error),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
                    textStyle = TextStyles.bodyStyle(
                        if (isSingleValueTypeDisabled) Palette.error else Palette.textPrimary,
                        14.sp
                    ),
                    modifier = Modifier.weight(1f),
                    shape = RoundedCornerShape(12.dp),
                    onValueChange = remember { MaxLengthFilteredChange(onSingleLimitationValueChange, maxLength) },
                    trailingIcon = { SingleTrailingIcon(isSingleValueTypeDisabled) },
                    placeholder = LimitationsFormSingletons.singlePlaceholder,
                    isError = isSingleValueTypeDisabled,
                    singleLine = true
                )
            }
            Spacer(modifier = Modifier.height(32.dp))
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(modifier = Modifier.weight(2f)) {
                    Text(
                        text = stringResource(R.string.page_otl_limitations_daily),
                        style = TextStyles.bodyStyle(Palette.textPrimary, 14.sp)
                    )
                    // This follows the same rule as the single row, but is driven by
                    // isDailyValueTypeDisabled and uses its own error string.
                    if (isDailyValueTypeDisabled) {
                        Spacer(modifier = Modifier.height(5.dp))
                        Text(
                            modifier = Modifier.fillMaxWidth().padding(end = 8.dp),
                            text = stringResource(R.string.page_otl_limitations_daily_error),
                            style = TextStyles.bodyStyle(Palette.error, 12.sp)
                        )
                    }
                }
                // This mirrors the single field. Its filter shares the same maxLength state, so
                // changing that state changes the limit for all three fields at once.
                OutlinedTextField(
                    value = dailyLimitationInput,
                    modifier = Modifier.weight(1f),
                    colors = InputColors.textFieldColors().copy(errorTextColor = Palette.error),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
                    textStyle = TextStyles.bodyStyle(
                        if (isDailyValueTypeDisabled) Palette.error else Palette.textPrimary,
                        14.sp
                    ),
                    shape = RoundedCornerShape(12.dp),
                    onValueChange = remember { MaxLengthFilteredChange(onDailyLimitationValueChange, maxLength) },
                    trailingIcon = { DailyTrailingIcon(isDailyValueTypeDisabled) },
                    placeholder = LimitationsFormSingletons.dailyPlaceholder,
                    isError = isDailyValueTypeDisabled,
                    singleLine = true
                )
            }
            Spacer(modifier = Modifier.height(32.dp))
            // The monthly row has no disabled flag. Its label is a plain weighted Text, and the
            // field uses default colors and a fixed trailing icon, so this row never shows an
            // error.
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.page_otl_limitations_monthly),
                    style = TextStyles.bodyStyle(Palette.textPrimary, 14.sp),
                    modifier = Modifier.weight(2f)
                )
                OutlinedTextField(
                    value = monthlyLimitationInput,
                    colors = InputColors.textFieldColors(),
                    modifier = Modifier.weight(1f),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
                    textStyle = TextStyles.bodyStyle(Palette.textPrimary, 14.sp),
                    shape = RoundedCornerShape(12.dp),
                    onValueChange = remember {
                        // Keyless remember here also keeps the first monthly callback.
                        MaxLengthFilteredChange(onMonthlyLimitationValueChange, maxLength)
                    },
                    placeholder = LimitationsFormSingletons.monthlyPlaceholder,
                    trailingIcon = LimitationsFormSingletons.monthlyTrailingIcon,
                    singleLine = true
                )
            }
            // The section closes with a 1 dp divider between two 16 dp gaps.
            Spacer(modifier = Modifier.height(16.dp))
            HorizontalDivider(thickness = 1.dp, color = DividerColors.color)
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
