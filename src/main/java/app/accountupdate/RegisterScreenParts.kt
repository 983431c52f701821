/*
 * Compose pieces of the update-user-details screen: a top bar with back and the title, a bottom
 * bar that swaps its Continue button for a progress circle while submitting, and the scrolling
 * form. The form holds no state of its own. It draws every value from UpdateUserDetailsUiState and
 * reports each edit, focus loss, address search, expand request and checkbox change through the
 * callbacks it is given, so the caller owns all updates.
 */
package app.accountupdate

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.calendar.ui.TintedButton
import app.compose.screens.PromotionsSection
import app.compose.screens.TermsCheckbox
import app.groceries.ui.ColorTokens
import com.alvora.tbapp.R
import styles.titleTextStyle
import update.presentation.UpdateUserDetailsUiState

/** The update-details screen's top bar: back and the screen title. */
@Composable
internal fun RegisterTopBar(onBackClicked: () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onBackClicked) {
            Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
        }
        Text(stringResource(R.string.page_update_user_details_toolbar), style = titleTextStyle(ColorTokens.textPrimary, 18.sp))
    }
}

/** Continue, or a progress circle while the details are being sent. */
@Composable
internal fun RegisterBottomBar(isSubmitting: Boolean, isButtonEnabled: Boolean, onSubmitClicked: () -> Unit) {
    Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
        // While isSubmitting is true the button isn't composed at all, so it can't be pressed
        // again during a send; isButtonEnabled only matters when the button is shown.
        if (isSubmitting) {
            CircularProgressIndicator(color = ColorTokens.accent)
        } else {
            TintedButton(onClick = onSubmitClicked, enabled = isButtonEnabled, text = stringResource(R.string.page_register_continue),
                modifier = Modifier.fillMaxWidth(), containerColor = ColorTokens.accent)
        }
    }
}

/** The form: one row per field of the user's update form, then the terms and promotions boxes. Tapping outside a field clears focus. */
@Composable
internal fun RegisterScreenContent(
    focusManager: FocusManager,
    paddingValues: PaddingValues,
    uiState: UpdateUserDetailsUiState,
    onFieldValueChanged: (String, String) -> Unit,
    onFieldFocusLost: (String) -> Unit,
    onAddressSelected: (String, String, String) -> Unit,
    onAddressSearchQueryChanged: (String, String) -> Unit,
    onExpandAddressField: (String?) -> Unit,
    onTermsAcceptedChanged: (Boolean) -> Unit,
    onPromotionsAcceptedChanged: (Boolean) -> Unit,
    onTermsLinkClicked: () -> Unit,
    onPrivacyPolicyLinkClicked: () -> Unit,
) {
    // Built once per composition, it returns a function from a lazy item scope and an index to
    // that field's row; every field callback is passed through to it.
    val row = UserInfoFieldComposable(uiState.userInfoFields, uiState, onAddressSearchQueryChanged, onAddressSelected,
        onExpandAddressField, onFieldValueChanged, onFieldFocusLost)
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(paddingValues)
            .pointerInput(Unit) { detectTapGestures(onTap = { focusManager.clearFocus() }) },
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // One lazy item per entry of uiState.userInfoFields, with no key given, so rows are
        // identified by position alone.
        items(uiState.userInfoFields.size) { row(this, it) }
        item {
            // The terms and promotions rows are lazy items after the fields, so they scroll with
            // the form.
            TermsCheckbox(uiState.isTermsAccepted, onTermsAcceptedChanged, onTermsLinkClicked, onPrivacyPolicyLinkClicked, null, Modifier.fillMaxWidth())
        }
        item { PromotionsSection(null, onPromotionsAcceptedChanged, Modifier.fillMaxWidth(), uiState.isPromotionsAccepted) }
    }
}
