/*
 * Shows a closed-restaurant message made of an image, a title, a subtitle, a primary button and an
 * optional secondary action. isModal decides whether that content sits inside a modal bottom sheet
 * or is drawn inline where it is called. Both paths pass the same params, callbacks and base
 * padding to ClosedRestaurantSheetContent, which lays out the column. Only the inline path adds
 * padding for the navigation bar. onDismiss is used only by the modal path.
 */
package app.restaurant.closedsheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.calendar.ui.DialogIconHeader
import app.calendar.ui.IconButton
import ralvolor.appClickable
import ralvolor.boldTextStyle
import ralvolor.regularTextStyle
import app.groceries.ui.ColorTokens

/**
 * isModal defaults to false, so content is drawn inline unless asked for. isEnabled reaches only
 * the primary button, and showSecondary decides whether the secondary row is drawn.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ClosedRestaurantBottomSheet(
    isModal: Boolean = false,
    closedRestaurantBottomSheetParams: ClosedRestaurantBottomSheetParams,
    showSecondary: Boolean = true,
    isEnabled: Boolean = true,
    onPrimaryButtonClick: () -> Unit,
    onSecondaryClick: () -> Unit = {},
    onDismiss: () -> Unit = {}
) {
    if (isModal) {
        // skipPartiallyExpanded opens the sheet fully, with no half-height stop. The state is
        // remembered only while this branch stays in composition.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

        // Dismissal is reported only through onDismiss, so the caller must stop composing this
        // branch to remove the sheet. The empty dragHandle removes the default handle bar.
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            sheetState = sheetState,
            shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
            containerColor = Color.White,
            dragHandle = {}
        ) {
            ClosedRestaurantSheetContent(
                params = closedRestaurantBottomSheetParams,
                isEnabled = isEnabled,
                onPrimaryClick = onPrimaryButtonClick,
                showSecondary = showSecondary,
                onSecondaryClick = onSecondaryClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 16.dp)
            )
        }
    } else {
        // The navigation-bar inset is applied after the 16dp padding. For example, with a 48dp bar
        // the bottom gap becomes 16 + 48 = 64dp, which keeps the buttons above the system bar.
        ClosedRestaurantSheetContent(
            params = closedRestaurantBottomSheetParams,
            isEnabled = isEnabled,
            onPrimaryClick = onPrimaryButtonClick,
            showSecondary = showSecondary,
            onSecondaryClick = onSecondaryClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 16.dp)
                .windowInsetsPadding(WindowInsets.navigationBars)
        )
    }
}

/**
 * Stacks its items centred from the top, with gaps of 24dp, 8dp, 32dp and 16dp between them.
 */
@Composable
private fun ClosedRestaurantSheetContent(
    params: ClosedRestaurantBottomSheetParams,
    isEnabled: Boolean,
    onPrimaryClick: () -> Unit,
    showSecondary: Boolean,
    onSecondaryClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the image as decorative for accessibility. imageResource
        // must be a drawable resource id.
        Image(
            painter = painterResource(id = params.imageResource),
            contentDescription = null,
            modifier = Modifier.size(150.dp)
        )
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = params.title,
            textAlign = TextAlign.Center,
            style = boldTextStyle(color = ColorTokens.primaryText, fontSize = 20.sp)
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = params.subtitle,
            textAlign = TextAlign.Center,
            style = regularTextStyle(color = ColorTokens.primaryText, fontSize = 14.sp)
        )
        Spacer(modifier = Modifier.height(32.dp))
        // selected is always false here, and isEnabled only controls whether the button takes
        // clicks.
        IconButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp),
            buttonText = AnnotatedString(params.primaryButtonText),
            enabled = isEnabled,
            selected = false, onButtonClicked = onPrimaryClick
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The secondary row is a DialogIconHeader made clickable with appClickable. isEnabled does
        // not reach it, so it reacts to clicks while the primary button is disabled.
        if (showSecondary) {
            DialogIconHeader(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp)
                    .background(
                        color = ColorTokens.secondaryButtonBackground,
                        shape = RoundedCornerShape(percent = 25)
                    )
                    .appClickable { onSecondaryClick() },
                text = AnnotatedString(params.secondaryButtonText.orEmpty())
            )
        }
    }
}
