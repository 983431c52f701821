/*
 * Shows the card number in an outlined field that displays digits in dash-separated groups of four
 * but reports only digits. The caller owns the number: each edit goes out through
 * onCardNumberChange with non-digits removed, and the shown text is rebuilt whenever the
 * cardNumber parameter changes. Focus is tracked locally only to size the label.
 */
package app.ui.screen

import ralvolor.regularTextStyle
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvora.tbapp.R
import app.groceries.ui.ColorTokens

@Composable
fun CardNumberField(
    cardNumber: String,
    onCardNumberChange: (String) -> Unit,
    enabled: Boolean,
    onDone: () -> Unit,
    modifier: Modifier,
) {
    var isFocused by remember { mutableStateOf(false) }
    // The label is 10sp while the field is focused or has content, and 14sp only when it is empty
    // and unfocused.
    val labelFontSize = if (isFocused || cardNumber.isNotEmpty()) 10.sp else 14.sp
    val shape = RoundedCornerShape(12.dp)
    // Digits are shown in groups of four separated by dashes
    val formatted = if (cardNumber.isEmpty()) "" else cardNumber.chunked(4).joinToString("-")
    // Keyed on cardNumber, so each new digit string resets the field to its formatted text with
    // the cursor at the end. For example, appending 9 to "1234-5678" sends "123456789", and once
    // that returns as cardNumber the field shows "1234-5678-9". Deleting only the dash sends the
    // unchanged "12345678", so the key stays the same and the undashed text remains on screen.
    var textValue by remember(cardNumber) {
        mutableStateOf(
            TextFieldValue(
                text = formatted,
                selection = TextRange(formatted.length, formatted.length),
            )
        )
    }
    val textStyle = regularTextStyle(color = ColorTokens.textPrimary, fontSize = 14.sp)
    val colors = OutlinedTextFieldDefaults.colors(
        focusedContainerColor = Color.White,
        unfocusedContainerColor = Color.White,
        cursorColor = ColorTokens.cursor,
        focusedBorderColor = ColorTokens.fieldBorder,
        unfocusedBorderColor = ColorTokens.fieldBorder,
        focusedLabelColor = ColorTokens.textSecondary,
        unfocusedLabelColor = ColorTokens.textSecondary,
    )
    OutlinedTextField(
        value = textValue,
        onValueChange = { newValue ->
            textValue = newValue
            onCardNumberChange(newValue.text.filter { it.isDigit() })
        },
        modifier = modifier.onFocusChanged { isFocused = it.isFocused },
        enabled = enabled,
        textStyle = textStyle,
        label = { Text(text = stringResource(R.string.page_activate_money_card_card_number), fontSize = labelFontSize) },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done,
        ),
        keyboardActions = KeyboardActions(onDone = { onDone() }),
        singleLine = true,
        shape = shape,
        colors = colors,
    )
}
