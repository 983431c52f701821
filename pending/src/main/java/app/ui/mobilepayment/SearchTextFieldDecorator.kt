/*
 * Draws the search box around an inner text field: a white rounded row holding the Material
 * decoration box, with a clear button at the end. The invoke signature has the same shape as a
 * text field decoration lambda, so the caller's inner field is placed inside the decoration box.
 * Tapping anywhere on the row runs a click action built from onClear and queryState. The clear
 * button appears only while the shown text is non-empty.
 */
package app.ui.mobilepayment

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.alvora.tbapp.R
import ralvolor.clickableModifier
import app.groceries.ui.ColorTokens

/**
 * textFieldValue drives the placeholder and clear-button visibility. queryState is handed only to
 * the row's click action.
 */
private class SearchTextFieldDecorator(
    private val onClear: () -> Unit,
    private val queryState: MutableState<String>,
    private val textFieldValue: TextFieldValue,
    private val placeholderState: MutableState<MutableInteractionSource>,
    private val enabled: Boolean,
    private val onValueChangeCallback: (TextFieldValue) -> Unit,
) : @Composable (innerTextField: @Composable () -> Unit) -> Unit {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun invoke(innerTextField: @Composable () -> Unit) {
        // The click action is remembered with onClear as its only key, so a new queryState holder
        // passed with the same onClear keeps the earlier action.
        Row(
            modifier = Modifier
                .background(Color.White, RoundedCornerShape(12.dp))
                .clickableModifier(onClick = remember(onClear) { SearchFieldClickAction(onClear, queryState) }),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // `weight(1f, true)` gives the decoration box all width left after the clear button,
            // keeping the button at the row's end.
            Box(modifier = Modifier.weight(1f, true)) {
                // Transparent indicator colours remove the underline, and zero content padding
                // lets the row control spacing. With no label, the placeholder shows while
                // textFieldValue.text is empty. Focus-dependent colours follow the interactions
                // reported through placeholderState.value.
                TextFieldDefaults.TextFieldDecorationBox(
                    value = textFieldValue.text,
                    innerTextField = innerTextField,
                    enabled = enabled,
                    singleLine = true,
                    visualTransformation = VisualTransformation.None,
                    interactionSource = placeholderState.value,
                    isError = false,
                    placeholder = {
                        Text(text = stringResource(R.string.mt_mobile_payment_general_search_placeholder))
                    },
                    leadingIcon = {
                        Image(
                            painter = painterResource(id = R.drawable.ic_search_mobile_payment),
                            contentDescription = stringResource(R.string.cd_search_icon),
                        )
                    },
                    trailingIcon = null,
                    shape = RoundedCornerShape(12.dp),
                    colors = TextFieldDefaults.textFieldColors(
                        textColor = ColorTokens.primaryText,
                        backgroundColor = Color.White,
                        cursorColor = ColorTokens.cursor,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        disabledIndicatorColor = Color.Transparent,
                        focusedLabelColor = ColorTokens.secondaryText,
                        unfocusedLabelColor = ColorTokens.secondaryText,
                        placeholderColor = ColorTokens.secondaryText,
                    ),
                    contentPadding = PaddingValues(0.dp),
                )
            }
            // Driven by the text of textFieldValue, so the button fades in on the first character
            // and out when the text becomes empty.
            AnimatedVisibility(
                visible = textFieldValue.text.isNotEmpty(),
                modifier = Modifier.padding(horizontal = 16.dp),
            ) {
                // Clearing sends a default TextFieldValue, meaning empty text with the cursor at
                // the start, through the same callback as normal edits.
                IconButton(onClick = { onValueChangeCallback(TextFieldValue()) }) {
                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                }
            }
        }
    }
}
