/*
 * Draws the onboarding screen where the user chooses a delivery address, using state holders that
 * the caller creates and owns. LocationSelectionContent reads those holders to decide what
 * appears: a toolbar, an optional animated header, the search field, the suggestion list and the
 * resolved address. Below them comes either an existing-user link or the submit button, and a
 * loading overlay and a snackbar are layered on top. User input goes to remembered action objects
 * that are given the holders they need. A LaunchedEffect keyed on requestFocus moves focus to the
 * search field, and a permission dialog offers manual entry or the app's settings screen.
 */
package onboarding.location.compose

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import analytics2.AnalyticsEvent
import analytics2.TrackerType
import app.tracking.AnalyticsDispatcher
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseEventName
import app.location.addresses2.AddressesViewModelBase
import app.location.helper.LocationHelper
import app.onboarding.OnBoardingCallbacks
import app.ui.buttons.PrimaryButton
import app.ui.testing.TestTagModifiers
import theme.AppColors
import autocomplete.AutoCompleteItem
import com.alvora.tbapp.R
import com.alvora.tbapp.features.location.models.user.UserAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ralvolor.noRippleClickable
import ralvolor.textStyle

/**
 * Inline code here writes only requestFocus, inside the effect, and showLocationDialog, in the
 * settings action; all other input is routed to the remembered action objects and to the child
 * composables, which receive the holders directly.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LocationSelectionContent(
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    searchTextState: MutableState<TextFieldValue>,
    viewModel: AddressesViewModelBase,
    navigator: OnBoardingCallbacks,
    isLoading: MutableState<Boolean>,
    showBackButton: Boolean,
    toolbarIconRes: Int,
    coroutineScope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    showExistingUserLink: Boolean,
    headerVisible: MutableState<Boolean>,
    locationHelper: LocationHelper,
    locationRequestState: MutableState<Boolean>,
    focusRequester: FocusRequester,
    searchFocused: MutableState<Boolean>,
    selectedAddress: MutableState<UserAddress?>,
    showSelectedAddress: MutableState<Boolean>,
    suggestionsState: MutableState<Boolean>,
    suggestionsVisible: State<Boolean>,
    suggestionListState: MutableState<String?>,
    suggestionLoadingState: MutableState<List<AutoCompleteItem>>,
    selectedAddressDetailsState: MutableState<Boolean>,
    isSubmitting: MutableState<Boolean>,
    buttonEnabled: State<Boolean>,
    showSnackbar: MutableState<Boolean>,
    snackbarMessage: MutableState<String?>,
    requestFocus: MutableState<Boolean>,
    showLocationDialog: MutableState<Boolean>,
) {
    // One fillMaxSize modifier is reused for the root background, the blurred column and the
    // overlay, so all three span the whole Box.
    val fillMaxSize = Modifier.fillMaxSize()
    val white = Color.White
    val rectangleShape = RectangleShape
    val backgroundModifier = fillMaxSize.background(white, rectangleShape)

    // Tapping the background clears the focus
    // Rebuilt only when focusManager changes. Otherwise the instance stored on first
    // composition is reused.
    val onBackgroundClick = remember(focusManager) { DismissSheetAction(focusManager) as () -> Unit }
    // The clickable is applied before the bottom padding, so taps on the 16 dp padded strip also
    // reach onBackgroundClick.
    val clickableModifier = backgroundModifier.noRippleClickable(onBackgroundClick)
    val contentPadding = 16.dp
    val rootModifier = TestTagModifiers.enableTestTags(clickableModifier.padding(bottom = contentPadding))

    // Root box
    Box(rootModifier, contentAlignment = Alignment.TopStart) {
        // Blur the content behind the loading overlay where blur is supported
        val loading = isLoading.value
        // Blur needs API 31 (S) or later; below that the column stays sharp and the overlay
        // further down uses 50% white instead. Example: loading on API 30 gives no blur and a
        // dimmed overlay, while on API 33 it gives an 8 dp blur and a transparent overlay.
        val columnModifier =
            fillMaxSize.then(if (loading && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) Modifier.blur(8.dp) else Modifier)
        val top = Arrangement.Top
        val start = Alignment.Start
        // Column holding the toolbar, form and buttons.
        Column(columnModifier, verticalArrangement = top, horizontalAlignment = start) {
            val title = stringResource(R.string.page_on_boarding_location_title)
            // remember keyed on navigator keeps one lambda across recompositions; the trailing
            // Unit fixes its type as () -> Unit whatever popBackStack returns.
            val onBackClick = remember(navigator) { { navigator.currentUser.popBackStack(); Unit } }
            // sheetState.show() suspends, so the click launches it in coroutineScope; the trailing
            // Unit keeps the lambda's type as () -> Unit rather than Job.
            val onIconClick = remember(coroutineScope, sheetState) {
                { coroutineScope.launch { sheetState.show() }; Unit }
            }
            LocationToolbar(title, showBackButton, onBackClick, toolbarIconRes, onIconClick)

            val showHeader = headerVisible.value
            AnimatedVisibility(showHeader) {
                // A fresh LocationAnimatedContent is built each time this block recomposes and is
                // invoked with the AnimatedVisibilityScope as receiver.
                LocationAnimatedContent(viewModel, locationHelper, isLoading, locationRequestState).invoke(this)
            }

            // The form gets 32 dp of top padding only while the header is hidden; with the header
            // shown the padding is 0 dp.
            val formModifier =
                Modifier.fillMaxWidth()
                    .padding(horizontal = contentPadding)
                    .padding(top = if (headerVisible.value) 0.dp else 32.dp)
            // Nested column for the subtitle and search field.
            Column(formModifier, verticalArrangement = top, horizontalAlignment = start) {
                val subtitle = stringResource(R.string.page_on_boarding_location_delivery_address_title)
                val subtitleStyle =
                    textStyle(AppColors.subtitle, 16.sp).copy(lineHeight = 24.sp)
                Text(
                    subtitle, TestTagModifiers.withTestTag(Modifier, "getStartedTypeAddressSubtitle"),
                    style = subtitleStyle,
                )

                val fieldSpacing = 8.dp
                Spacer(Modifier.height(fieldSpacing))
                val textFieldValue = searchTextState.value
                val fieldModifier =
                    TestTagModifiers.withTestTag(
                        Modifier.fillMaxWidth().height(48.dp),
                        "getStartedAutoCompleteTextField",
                    )
                val requesterModifier = fieldModifier.focusRequester(focusRequester)
                // Keyed only on searchTextState: if the caller later passes different
                // headerVisible or searchFocused holders, the remembered handler keeps the first
                // ones.
                val onFocusChange = remember(searchTextState) {
                    FocusChangeHandler(headerVisible, searchFocused, searchTextState)
                }
                val focusModifier = requesterModifier.onFocusChanged(onFocusChange)
                // An Int argument is a percentage of the shorter side, so with the 48 dp height
                // the corners are 48 × 0.12 = 5.76 dp.
                val fieldShape = RoundedCornerShape(12)
                val fieldBorder = AppColors.fieldBorder
                val fieldColors =
                    OutlinedTextFieldDefaults.colors(
                        focusedContainerColor = white, unfocusedContainerColor = white,
                        cursorColor = AppColors.fieldAccent, focusedBorderColor = fieldBorder,
                        unfocusedBorderColor = fieldBorder, focusedLabelColor = AppColors.fieldLabel,
                    )
                // Same keying as the focus handler: new selectedAddress, showSelectedAddress or
                // searchFocused holders are not picked up until searchTextState changes.
                val onValueChange = remember(searchTextState) {
                    AddressSelectionHandler(searchTextState, selectedAddress, showSelectedAddress, searchFocused)
                }
                // The placeholder reuses LocationComposables.primaryContent cast to a plain
                // composable, and the trailing slot draws a spinner only while suggestionsState is
                // true.
                OutlinedTextField(
                    textFieldValue, onValueChange, focusModifier,
                    placeholder = LocationComposables.primaryContent as @Composable () -> Unit,
                    trailingIcon = { SearchTrailingIcon(suggestionsState) },
                    singleLine = true,
                    shape = fieldShape, colors = fieldColors,
                )
            }

            // Visibility follows suggestionsVisible, but the list gets the holders by position:
            // suggestionLoadingState becomes the items, suggestionListState the selected title,
            // and suggestionsState the loading flag that the trailing icon also reads.
            AnimatedVisibility(suggestionsVisible.value) {
                SuggestionsContent(
                    suggestionListState,
                    searchTextState,
                    suggestionLoadingState,
                    suggestionsState,
                    searchFocused,
                    locationRequestState,
                    locationHelper,
                    viewModel,
                    keyboardController,
                )
            }
            // Text appears only when showSelectedAddress is true and selectedAddress is non-null,
            // because SelectedAddressContent returns early on null.
            AnimatedVisibility(showSelectedAddress.value) {
                SelectedAddressContent(selectedAddressDetailsState, selectedAddress)
            }
            // The weighted spacer takes all leftover height, pushing the link or the button to the
            // bottom of the column.
            Spacer(Modifier.weight(1f))

            // The link and the button never show together: the link needs showExistingUserLink and
            // no address, while the button needs any address.
            if (showExistingUserLink && selectedAddress.value == null) {
                val linkModifier =
                    TestTagModifiers.withTestTag(
                        Modifier.fillMaxWidth().padding(bottom = 8.dp),
                        "getStartedHaveAccountText",
                    )
                val linkText = stringResource(R.string.page_on_boarding_existing_user_text)
                val onExistingUserClick = remember(navigator) {
                    {
                        // The analytics event is dispatched before onSkip receives false.
                        AnalyticsDispatcher.dispatch(
                            AnalyticsEvent(FirebaseEventName.HAVE_ACCOUNT_CLICK.eventName, arrayOf(TrackerType.FIREBASE_TRACKER_TYPE))
                        )
                        navigator.onSkip(false)
                    }
                }
                TextButton(onExistingUserClick, linkModifier) {
                    Text(linkText, color = AppColors.highlightText)
                }
            }

            if (selectedAddress.value != null) {
                val buttonModifier =
                    TestTagModifiers.withTestTag(
                        Modifier.fillMaxWidth().padding(horizontal = contentPadding),
                        "getStartedToRestaurantsButton",
                    )
                val submitting = isSubmitting.value
                // Submitting disables the button and shows its spinner at once. For example,
                // buttonEnabled true with isSubmitting true gives a disabled button with a
                // spinner, while buttonEnabled false alone gives a disabled button without one.
                val enabled = buttonEnabled.value && !isSubmitting.value
                val buttonText = stringResource(R.string.page_on_boarding_location_to_restaurants_text)
                val buttonBackground = AppColors.buttonBackground
                val buttonContent = AppColors.buttonContent
                val buttonDisabledContent = AppColors.buttonDisabledContent
                // Keyed on viewModel and navigator only, so the isSubmitting and selectedAddress
                // holders from the first composition of this branch stay captured.
                val onToRestaurantsClick = remember(viewModel, navigator) {
                    FindResultClickAction(isSubmitting, selectedAddress, viewModel, navigator) as () -> Unit
                }
                PrimaryButton(
                    text = buttonText, onClick = onToRestaurantsClick, modifier = buttonModifier,
                    buttonModifier = Modifier.fillMaxWidth(), enabled = enabled, isLoading = submitting,
                    backgroundColor = buttonBackground, contentColor = buttonContent,
                    disabledTextColor = buttonDisabledContent,
                )
            }
        }

        // Drawn after the column in the same Box, so it lies on top; below API 31 its
        // half-transparent white stands in for the missing blur.
        if (isLoading.value) {
            val overlayModifier =
                fillMaxSize.background(
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) white.copy(alpha = 0.5f) else Color.Transparent,
                    rectangleShape,
                )
            Box(overlayModifier, contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = AppColors.progress)
            }
        }

        if (showSnackbar.value) {
            // The snackbar spans the width inside 16 dp padding, takes its content's minimum
            // intrinsic height and is capped at 50 dp; it is aligned to the bottom of the root
            // Box.
            val snackbarArea =
                Modifier.fillMaxWidth()
                    .padding(contentPadding)
                    .height(IntrinsicSize.Min)
                    .heightIn(max = 50.dp)
            val snackbarModifier = snackbarArea.align(Alignment.BottomCenter)
            val okText = stringResource(R.string.ok)
            // A null message is shown as empty text.
            val message = snackbarMessage.value.orEmpty()
            // remember without keys keeps one HideFlagAction while this branch stays composed;
            // when showSnackbar turns false the branch leaves composition and the instance is
            // forgotten.
            val onDismiss = remember { HideFlagAction(showSnackbar) as () -> Unit }
            Snackbar(
                snackbarModifier,
                action = { TextButton(onDismiss) { Text(okText) } },
            ) {
                Text(message)
            }
        }
    }

    // The effect restarts each time requestFocus.value changes, because that value is its
    // key. focusRequester, requestFocus and showLocationDialog are read when it runs.
    val focusKey = requestFocus.value
    LaunchedEffect(focusKey) {
        // Trace: with requestFocus true and no dialog, the effect requests focus, shows the
        // keyboard and sets requestFocus false. That change of key runs the effect once more,
        // where the check fails. With the dialog up the flag stays true, and nothing happens until
        // the key changes again.
        if (requestFocus.value && !showLocationDialog.value) {
            focusRequester.requestFocus()
            keyboardController?.show()
            requestFocus.value = false
        }
    }

    if (showLocationDialog.value) {
        // Keyed on searchTextState and viewModel; the showLocationDialog and requestFocus holders
        // are taken from the first composition of this branch.
        val onConfirmAction = remember(searchTextState, viewModel) {
            ResetSearchAction(viewModel, showLocationDialog, searchTextState, requestFocus) as () -> Unit
        }
        val onSettingsAction = remember(navigator) {
            {
                // The dialog closes even when navigator.session is null; only the settings launch
                // is skipped then. The package Uri built from the session's packageName opens this
                // app's details page in system settings.
                showLocationDialog.value = false
                navigator.session?.let { activity ->
                    activity.startActivity(
                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
                    )
                }
                Unit
            }
        }
        // Unkeyed, like the snackbar's dismiss action, and forgotten whenever the dialog branch
        // leaves composition.
        val onDialogDismiss = remember { HideFlagAction(showLocationDialog) as () -> Unit }
        LocationPermissionDialog(
            onConfirmAction,
            onSettingsAction,
            onDialogDismiss,
        )
    }
}

/** The toolbar: back arrow when [showBackButton], the title, and the language flag that opens the sheet. */
@Composable
private fun LocationToolbar(title: String, showBackButton: Boolean, onBackClick: () -> Unit, iconRes: Int, onIconClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().height(56.dp).padding(horizontal = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Without a back button, a 48 dp spacer holds its place so the weighted title does not
        // shift toward the start.
        if (showBackButton) {
            IconButton(onBackClick) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
        } else {
            Spacer(Modifier.width(48.dp))
        }
        Text(title, Modifier.weight(1f), textAlign = TextAlign.Center, style = textStyle(AppColors.primaryText, 18.sp))
        // The flag icon comes from iconRes, is sized 24 dp and has no content description.
        IconButton(onIconClick) { Image(painterResource(iconRes), contentDescription = null, Modifier.size(24.dp)) }
    }
}

/** Spinner at the end of the search field while a picked suggestion is being resolved. */
@Composable
private fun SearchTrailingIcon(isLoading: MutableState<Boolean>) {
    // When false nothing is drawn, leaving the field without a trailing icon.
    if (isLoading.value) {
        CircularProgressIndicator(Modifier.size(20.dp), color = AppColors.loadingIndicator.copy(alpha = 0.65f), strokeWidth = 2.dp)
    }
}

/** The suggestion list under the search field, tagged "getStartedLocationList". */
@Composable
private fun SuggestionsContent(
    selectedTitle: MutableState<String?>,
    textState: MutableState<TextFieldValue>,
    itemsState: MutableState<List<AutoCompleteItem>>,
    loadingState: MutableState<Boolean>,
    listVisible: MutableState<Boolean>,
    sheetOpen: MutableState<Boolean>,
    locationHelper: LocationHelper,
    viewModel: AddressesViewModelBase,
    keyboardController: SoftwareKeyboardController?,
) {
    // LocationLazyColumn gets its arguments by position, so the names differ between the two:
    // textState fills isBusyState, loadingState fills isFirstStepState, listVisible fills
    // showExistingUserState and sheetOpen fills isExpandedState.
    LazyColumn(
        Modifier.testTag("getStartedLocationList"),
        content = LocationLazyColumn(
            itemsState, selectedTitle, textState, loadingState, listVisible, sheetOpen,
            locationHelper, viewModel, keyboardController,
        ),
    )
}

/** The chosen address, shown under the search field once the address is resolved. */
@Composable
private fun SelectedAddressContent(detailsState: MutableState<Boolean>, selectedAddress: MutableState<UserAddress?>) {
    val address = selectedAddress.value ?: return
    // A null or blank addressDisplayName falls back to addressString, and a null addressString to
    // empty text; for example, a display name of spaces only shows the address string.
    val text = address.addressDisplayName?.takeIf { it.isNotBlank() } ?: address.addressString.orEmpty()
    Text(
        text,
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
        style = textStyle(AppColors.primaryText, 14.sp),
    )
}

/** Location permission denied: type the address by hand (confirm) or open the app's settings. */
@Composable
private fun LocationPermissionDialog(onConfirm: () -> Unit, onSettings: () -> Unit, onDismiss: () -> Unit) {
    // Tapping outside or pressing back calls onDismiss; the confirm slot holds the OK action and
    // the dismiss slot holds the settings action.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onConfirm) { Text(stringResource(R.string.ok)) } },
        dismissButton = { TextButton(onSettings) { Text(stringResource(R.string.page_settings_notifications_open_settings)) } },
        title = { Text(stringResource(R.string.page_search_address_error_denied_location_title)) },
        text = { Text(stringResource(R.string.page_search_address_error_denied_location_message)) },
    )
}
