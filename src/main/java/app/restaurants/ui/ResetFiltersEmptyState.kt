/*
 * Shows an empty-state column: an image, then a title whose text depends on whether any filters
 * are selected. With no filters, explanatory body text follows. With filters selected, a
 * fixed-size reset button follows, and it calls onResetFiltersClicked. Both remembered states are
 * keyed on selectedFilters, so they are recomputed only when that list changes.
 */
package app.restaurants.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import buttons.AnnotatedTextButton
import com.alvora.tbapp.R
import app.galneto.PreferenceOption
import theme.AppColors
import app.groceries.ui.ColorTokens
import typography.TextStyles

@Composable
fun ResetFiltersEmptyState(
    modifier: Modifier,
    selectedFilters: List<PreferenceOption>,
    onResetFiltersClicked: () -> Unit
) {
    val context = LocalContext.current
    // The button text is resolved through the context and held in state, and it is recomputed only
    // when selectedFilters is no longer equal to the previous list.
    val remember = remember(
        selectedFilters
    ) {
        mutableStateOf(
            context.getString(
                R.string.page_dine_in_res_list_empty_state_reset_filters_button_text
            )
        )
    }
    // Follows the same rule as the branch below: an empty list gives the generic empty-state
    // title, and any selected filter gives the dine-in title. For example, two selected filters
    // pick page_dine_in_res_list_empty_state_title.
    val remember2 = remember(
        selectedFilters
    ) {
        mutableIntStateOf(
            if (
                selectedFilters.isEmpty()
            ) {
                R.string.page_res_list_empty_state_title
            } else {
                R.string.page_dine_in_res_list_empty_state_title
            }
        )
    }
    // The padding is added after the caller's modifier, so it applies inside whatever size the
    // caller sets.
    val padding = modifier.padding(horizontal = 46.dp)
    Column(
        modifier = padding,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.res_list_empty_state),
            contentDescription = null
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(remember2.intValue),
            textAlign = TextAlign.Center,
            style = TextStyles.titleStyle(
                ColorTokens.textPrimary,
                20.sp
            )
        )
        // With no filters there is nothing to reset, so only the body text is shown; otherwise the
        // reset button takes its place.
        if (selectedFilters
                .isEmpty()
        ) {
            Spacer(modifier = Modifier.height(8.dp))
            val bodyModifier = Modifier.padding(horizontal = 16.dp)
            Text(
                text = stringResource(R.string.page_res_list_empty_state_body),
                modifier = bodyModifier,
                textAlign = TextAlign.Center,
                style = TextStyles.bodyStyle(
                    ColorTokens.textPrimary,
                    16.sp
                )
            )
        } else {
            Spacer(modifier = Modifier.height(16.dp))
            // Wraps the plain label in the AnnotatedString that AnnotatedTextButton takes, without
            // adding any styling.
            val text = buildAnnotatedString {
                append(remember.value)
            }
            // Fixed 240 by 40 dp size, whatever the label's length.
            val fillMaxWidth = Modifier
                .height(40.dp)
                .width(240.dp)
            AnnotatedTextButton(
                modifier = fillMaxWidth,
                text = text,
                containerColor = Color.Cyan,
                contentColor = AppColors.accent,
                textStyle = TextStyles.titleStyle(
                    ColorTokens.textPrimary,
                    14.sp
                ),
                onClick = { onResetFiltersClicked() }
            )
        }
    }
}
