package onboarding.location.compose

import android.os.Build
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.checkout.NavigatorAction
import app.checkout.StateAction
import app.location.addresses2.AddressesViewModelBase
import app.location.dialogs.LocationDialogs
import app.location.helper.LocationHelper
import app.onboarding.navigation.OnBoardingNavigator
import app.ui.buttons.AppButtons
import app.ui.compose.ComposeExtensions
import app.ui.layout.SpacerOutlines
import app.ui.snackbar.AppSnackbar
import app.ui.testing.TestTagModifiers
import app.ui.theme.AppColors
import app.ui.theme.SnackbarFactory
import app.ui.toolbar.Toolbars
import app.ui.toolbar.icons.ToolbarIcons
import com.alvora.tbapp.R
import com.alvora.tbapp.features.location.models.user.UserAddress
import ralvolor.ComposableLambdas
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import resources.StringResources
import unnamed.LayoutOutlines

/**
 * Root of the onboarding location screen: a toolbar, the address search form and the confirm
 * button inside a column, with the loading overlay and snackbar layered over it in one box.
 */
class OnBoardingLocationContent(
    val focusManager: FocusManager,
    val keyboardController: SoftwareKeyboardController,
    val searchTextState: MutableState<TextFieldValue>,
    val viewModel: AddressesViewModelBase,
    val navigator: OnBoardingNavigator,
    val isLoading: MutableState<Boolean>,
    val showBackButton: Boolean,
    val toolbarIconRes: Int,
    val coroutineScope: CoroutineScope,
    val sheetState: ModalBottomSheetState,
    val showExistingUserLink: Boolean,
    val headerVisible: MutableState<Boolean>,
    val locationHelper: LocationHelper,
    val locationRequestState: MutableState<*>,
    val focusRequester: FocusRequester,
    val searchFocused: MutableState<*>,
    val selectedAddress: MutableState<UserAddress?>,
    val showSelectedAddress: MutableState<Boolean>,
    val suggestionsState: MutableState<*>,
    val suggestionsVisible: State<Boolean>,
    val suggestionListState: MutableState<*>,
    val suggestionLoadingState: MutableState<*>,
    val selectedAddressDetailsState: MutableState<*>,
    val isSubmitting: MutableState<Boolean>,
    val buttonEnabled: State<Boolean>,
    val showSnackbar: MutableState<Boolean>,
    val snackbarMessage: MutableState<String>,
    val requestFocus: MutableState<Boolean>,
    val showLocationDialog: MutableState<Boolean>,
) : Function2<Composer, Int, Unit> {
    /**
     * The whole body runs only when shouldExecute allows it. Otherwise skipToGroupEnd keeps the
     * last output.
     */
    override fun invoke(composer: Composer, changed: Int) {
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            val fillMaxSize = Modifier.fillMaxSize()
            val white = Color.White
            val rectangleShape = RectangleShape
            val backgroundModifier = fillMaxSize.background(white, rectangleShape)
            val empty = Composer.Empty

            // Tapping the background clears the focus
            val focusManagerChanged = composer.changedInstance(focusManager)
            var onBackgroundClick = composer.rememberedValue()
            // Rebuilt only when focusManager changes. Otherwise the instance stored on first
            // composition is reused.
            if (focusManagerChanged || onBackgroundClick === empty) {
                onBackgroundClick = FocusClearClick(focusManager)
                composer.updateRememberedValue(onBackgroundClick)
            }
            val clickableModifier =
                ComposeExtensions.noRippleClickable(6, composer, onBackgroundClick as Function0<Unit>, backgroundModifier)
            val contentPadding = 16.dp
            val rootModifier = TestTagModifiers.enableTestTags(clickableModifier.padding(bottom = contentPadding))

            // Root box
            val boxMeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val boxKeyHash = composer.compositeKeyHashCode.hashCode()
            val boxLocals = composer.currentCompositionLocalMap
            val boxModifier = composer.materializeModifier(rootModifier)
            val nodeFactory = ComposeUiNode.Constructor
            // Each node needs an applier. Creating one without it would fail.
            if (composer.applier == null) {
                invalidApplier()
            }
            // Each startReusableNode must be closed by one endNode. This box is closed by the last
            // endNode, after the snackbar.
            composer.startReusableNode()
            // On first composition a new node is created. On later passes the existing node is
            // reused and only its properties are updated.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater.set(composer, boxMeasurePolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater.set(composer, boxLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // setIfChanged writes the key hash only when it differs from the stored one.
            Updater.setIfChanged(composer, boxKeyHash, setKeyHash)
            val deactivatedAssertion = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
            Updater.reconcile(composer, deactivatedAssertion)
            val setModifier = ComposeUiNode.SetModifier
            Updater.set(composer, boxModifier, setModifier)

            // Blur the content behind the loading overlay where blur is supported
            val loading = isLoading.value
            // Modifier.blur has an effect only on API 31 and above. Older devices get a
            // half-transparent white overlay further down instead.
            val columnModifier =
                fillMaxSize.then(if (loading && Build.VERSION.SDK_INT >= 31) Modifier.blur(8.dp) else Modifier)
            val top = Arrangement.Top
            val start = Alignment.Start
            val columnPolicy = columnMeasurePolicy(top, start, composer, 0)
            val columnKeyHash = composer.compositeKeyHashCode.hashCode()
            val columnLocals = composer.currentCompositionLocalMap
            val columnNodeModifier = composer.materializeModifier(columnModifier)
            if (composer.applier == null) {
                invalidApplier()
            }
            // Column holding the toolbar, form and buttons. It is closed by the endNode after the
            // confirm button.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater.set(composer, columnPolicy, setMeasurePolicy)
            Updater.set(composer, columnLocals, setLocals)
            LayoutOutlines.applyKeyHash(columnKeyHash, composer, setKeyHash, composer, deactivatedAssertion)
            Updater.set(composer, columnNodeModifier, setModifier)

            val title = StringResources.get(composer, R.string.page_on_boarding_location_title)
            val toolbarSpacing = 4.dp
            val navigatorChanged = composer.changedInstance(navigator)
            var onBackClick = composer.rememberedValue()
            // Rebuilt only when navigator changes.
            if (navigatorChanged || onBackClick === empty) {
                onBackClick = NavigatorAction(navigator, 1)
                composer.updateRememberedValue(onBackClick)
            }
            val navigationIcon = ToolbarIcons.navigationIcon(4, onBackClick as Function0<Unit>, showBackButton)
            val iconRes: Int = toolbarIconRes
            val scopeChanged = composer.changedInstance(coroutineScope)
            val sheetChanged = scopeChanged or composer.changedInstance(sheetState)
            var onIconClick = composer.rememberedValue()
            // Rebuilt when either the coroutine scope or the sheet state changes, since the sheet
            // is opened from that scope.
            if (sheetChanged || onIconClick === empty) {
                onIconClick = ShowLanguageSheet(sheetState, coroutineScope)
                composer.updateRememberedValue(onIconClick)
            }
            Toolbars.AppToolbar(
                null, title, toolbarSpacing, navigationIcon, iconRes, onIconClick as Function0<Unit>,
                composer, 384, 1,
            )

            val showHeader = headerVisible.value
            val headerContent =
                ComposableLambdas.rememberComposableLambda(
                    1044590395,
                    HeaderContent(viewModel, locationHelper, isLoading, locationRequestState),
                    composer,
                )
            val columnScope = ColumnScopeInstance
            val loadingState: State<Boolean> = isLoading
            columnScope.AnimatedVisibility(showHeader, null, null, null, null, headerContent, composer, 1572870, 30)

            // Without the header the form gets 32dp of top space, so it does not sit right under
            // the toolbar.
            val formModifier =
                Modifier.fillMaxWidth()
                    .padding(horizontal = contentPadding)
                    .padding(top = if (headerVisible.value) 0.dp else 32.dp)
            val formPolicy = columnMeasurePolicy(top, start, composer, 0)
            val formKeyHash = composer.compositeKeyHashCode.hashCode()
            val formLocals = composer.currentCompositionLocalMap
            val formNodeModifier = composer.materializeModifier(formModifier)
            if (composer.applier == null) {
                invalidApplier()
            }
            // Nested column for the subtitle and search field, closed by the endNode after the
            // text field.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater.set(composer, formPolicy, setMeasurePolicy)
            Updater.set(composer, formLocals, setLocals)
            LayoutOutlines.applyKeyHash(formKeyHash, composer, setKeyHash, composer, deactivatedAssertion)
            Updater.set(composer, formNodeModifier, setModifier)

            val subtitle = StringResources.get(composer, R.string.page_on_boarding_location_delivery_address_title)
            val subtitleStyle =
                ComposeExtensions.textStyle(0, 12, AppColors.subtitle, 16.sp).copy(lineHeight = 24.sp)
            // The test tags on this screen are the names UI tests look up. Renaming a tag breaks
            // any test that finds a view by it.
            Text(
                subtitle, TestTagModifiers.withTestTag(Modifier, "getStartedTypeAddressSubtitle"),
                0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer, 0, 0, 65532,
            )

            val fieldSpacing = 8.dp
            val textFieldValue =
                SpacerOutlines.spacerThenValue(Modifier, fieldSpacing, composer, searchTextState) as TextFieldValue
            val fieldModifier =
                TestTagModifiers.withTestTag(
                    Modifier.fillMaxWidth().height(48.dp),
                    "getStartedAutoCompleteTextField",
                )
            val requesterModifier = fieldModifier.focusRequester(focusRequester)
            val focusTextChanged = composer.changed(searchTextState)
            var onFocusChange = composer.rememberedValue()
            // Rebuilt only when searchTextState changes. headerVisible and searchFocused are kept
            // from the instance stored earlier.
            if (focusTextChanged || onFocusChange === empty) {
                onFocusChange = SearchFieldFocusChanged(headerVisible, searchFocused, searchTextState)
                composer.updateRememberedValue(onFocusChange)
            }
            val focusModifier = requesterModifier.onFocusChanged(onFocusChange as Function1<FocusState, Unit>)
            val fieldShape = RoundedCornerShape(12)
            val fieldBorder = AppColors.fieldBorder
            val fieldColors =
                OutlinedTextFieldDefaults.colors(
                    white, white, 0L, 0L, AppColors.fieldAccent, fieldBorder, fieldBorder, 0L,
                    AppColors.fieldLabel, 0L, 0L, composer, 2147460815,
                )
            val valueTextChanged = composer.changed(searchTextState)
            var onValueChange = composer.rememberedValue()
            // Rebuilt only when searchTextState changes. selectedAddress, showSelectedAddress and
            // searchFocused are kept from the stored instance.
            if (valueTextChanged || onValueChange === empty) {
                onValueChange = SearchValueChanged(searchTextState, selectedAddress, showSelectedAddress, searchFocused)
                composer.updateRememberedValue(onValueChange)
            }
            val trailingIcon =
                ComposableLambdas.rememberComposableLambda(235022150, SearchTrailingIcon(suggestionsState), composer)
            OutlinedTextField(
                textFieldValue, onValueChange as Function1<TextFieldValue, Unit>, focusModifier, true, null, null,
                LocationComposables.primaryContent, null, trailingIcon, null, null, false, null, null, null, true,
                0, 0, fieldShape, fieldColors, composer, 817892352, 12585984, 1957232,
            )
            // Closes the form column. The suggestions and selected address sections below are
            // children of the outer column.
            composer.endNode()

            columnScope.AnimatedVisibility(
                suggestionsVisible.value, null, null, null, null,
                ComposableLambdas.rememberComposableLambda(
                    -1036153244,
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
                    ),
                    composer,
                ),
                composer, 1572870, 30,
            )
            columnScope.AnimatedVisibility(
                showSelectedAddress.value, null, null, null, null,
                ComposableLambdas.rememberComposableLambda(
                    -1727057213,
                    SelectedAddressContent(selectedAddressDetailsState, selectedAddress),
                    composer,
                ),
                composer, 1572870, 30,
            )
            // Takes up the leftover height, which pushes the link and button to the bottom of the
            // column.
            Spacer(composer, ColumnScope.defaultWeight())

            // The link shows only when there is no selected address, and the button below only
            // when there is one. So when the link is enabled, exactly one of the two is visible.
            if (showExistingUserLink && selectedAddress.value == null) {
                // Each branch opens a group with its own key, and the else branch opens an empty
                // one. This keeps slot positions stable when the condition flips.
                composer.startReplaceGroup(-458040495)
                val linkModifier =
                    TestTagModifiers.withTestTag(
                        Modifier.fillMaxWidth().padding(bottom = fieldSpacing),
                        "getStartedHaveAccountText",
                    )
                val linkText = StringResources.get(composer, R.string.page_on_boarding_existing_user_text)
                val linkNavigatorChanged = composer.changedInstance(navigator)
                var onExistingUserClick = composer.rememberedValue()
                if (linkNavigatorChanged || onExistingUserClick === empty) {
                    onExistingUserClick = ExistingUserClick(navigator, 0)
                    composer.updateRememberedValue(onExistingUserClick)
                }
                AppButtons.TextLink(
                    onExistingUserClick as Function0<Unit>, linkText, linkModifier, false, 0f, 0L, 0L, null,
                    composer, 0, 248,
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-457624785)
                composer.endReplaceGroup()
            }

            if (selectedAddress.value != null) {
                composer.startReplaceGroup(-457519261)
                val buttonModifier =
                    TestTagModifiers.withTestTag(
                        Modifier.fillMaxWidth().padding(horizontal = contentPadding),
                        "getStartedToRestaurantsButton",
                    )
                val submitting = isSubmitting.value
                // Disabled while a submit is in progress, so a second tap cannot start another
                // one.
                val enabled = buttonEnabled.value && !isSubmitting.value
                val buttonText = StringResources.get(composer, R.string.page_on_boarding_location_to_restaurants_text)
                val buttonBackground = AppColors.buttonBackground
                val buttonContent = AppColors.buttonContent
                val buttonDisabledContent = AppColors.buttonDisabledContent
                // Rebuilt only when viewModel or navigator changes. isSubmitting and
                // selectedAddress are the state objects captured at that time.
                val clickDependenciesChanged =
                    composer.changedInstance(viewModel) or composer.changedInstance(navigator)
                var onToRestaurantsClick = composer.rememberedValue()
                if (clickDependenciesChanged || onToRestaurantsClick === empty) {
                    onToRestaurantsClick = ToRestaurantsClick(isSubmitting, selectedAddress, viewModel, navigator)
                    composer.updateRememberedValue(onToRestaurantsClick)
                }
                AppButtons.PrimaryButton(
                    onToRestaurantsClick as Function0<Unit>, enabled, buttonText, buttonModifier, 0f, 0L, null,
                    submitting, buttonBackground, buttonContent, 0L, buttonDisabledContent,
                    composer, 905969664, 48, 1136,
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-456382801)
                composer.endReplaceGroup()
            }
            // Closes the outer column. The overlay and snackbar that follow are children of the
            // root box, drawn after the column and therefore on top of it.
            composer.endNode()

            // Full-screen overlay with a centred progress indicator. It is transparent on API 31
            // and above, where the column behind it is blurred.
            if (loadingState.value) {
                composer.startReplaceGroup(-646119450)
                val overlayModifier =
                    fillMaxSize.background(
                        if (Build.VERSION.SDK_INT < 31) white.copy(alpha = 0.5f) else Color.Transparent,
                        rectangleShape,
                    )
                val overlayPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                val overlayKeyHash = composer.compositeKeyHashCode.hashCode()
                val overlayLocals = composer.currentCompositionLocalMap
                val overlayNodeModifier = composer.materializeModifier(overlayModifier)
                if (composer.applier == null) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater.set(composer, overlayPolicy, setMeasurePolicy)
                Updater.set(composer, overlayLocals, setLocals)
                LayoutOutlines.applyKeyHash(overlayKeyHash, composer, setKeyHash, composer, deactivatedAssertion)
                Updater.set(composer, overlayNodeModifier, setModifier)
                CircularProgressIndicator(null, AppColors.progress, 0f, 0L, 0, 0f, composer, 48, 61)
                composer.endNode()
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-645486151)
                composer.endReplaceGroup()
            }

            if (showSnackbar.value) {
                composer.startReplaceGroup(-645415471)
                val snackbarArea =
                    Modifier.fillMaxWidth()
                        .padding(contentPadding)
                        .height(IntrinsicSize.Min)
                        .heightIn(max = 50.dp)
                // BoxScope alignment applies because the snackbar is a direct child of the root
                // box. It sits at the bottom centre, capped at 50dp tall.
                val snackbarModifier = with(BoxScopeInstance) { snackbarArea.align(Alignment.BottomCenter) }
                val okText = StringResources.get(composer, R.string.ok)
                val message = snackbarMessage.value
                var onDismiss = composer.rememberedValue()
                // Built only once, with no change check, so it always holds the showSnackbar state
                // from first composition.
                if (onDismiss === empty) {
                    onDismiss = DismissSnackbar(showSnackbar)
                    composer.updateRememberedValue(onDismiss)
                }
                AppSnackbar.Snackbar(
                    SnackbarFactory.create(okText, message, onDismiss as Function0<Unit>),
                    snackbarModifier,
                    composer,
                    0,
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-644748103)
                composer.endReplaceGroup()
            }
            // Closes the root box opened at the top.
            composer.endNode()

            // The effect restarts each time requestFocus.value changes, because that value is its
            // key.
            val focusKey = requestFocus.value
            val keyboardChanged = composer.changed(keyboardController)
            var focusEffect = composer.rememberedValue()
            // The effect object is rebuilt only when keyboardController changes. focusRequester,
            // requestFocus and showLocationDialog are kept from the stored instance.
            if (keyboardChanged || focusEffect === empty) {
                val effect = FocusEffect(focusRequester, keyboardController, requestFocus, showLocationDialog, null)
                composer.updateRememberedValue(effect)
                focusEffect = effect
            }
            LaunchedEffect(composer, focusKey, focusEffect as Function2<CoroutineScope, Continuation<Unit>, Any?>)

            if (showLocationDialog.value) {
                composer.startReplaceGroup(245851169)
                // Rebuilt when searchTextState or viewModel changes.
                val confirmChanged = composer.changed(searchTextState) or composer.changedInstance(viewModel)
                var onConfirm = composer.rememberedValue()
                if (confirmChanged || onConfirm === empty) {
                    onConfirm = LocationDialogConfirm(viewModel, showLocationDialog, searchTextState, requestFocus)
                    composer.updateRememberedValue(onConfirm)
                }
                val onConfirmAction = onConfirm as Function0<Unit>
                val settingsNavigatorChanged = composer.changedInstance(navigator)
                var onSettings = composer.rememberedValue()
                if (settingsNavigatorChanged || onSettings === empty) {
                    onSettings = LocationDialogSettings(0, navigator, showLocationDialog)
                    composer.updateRememberedValue(onSettings)
                }
                val onSettingsAction = onSettings as Function0<Unit>
                var onDialogDismiss = composer.rememberedValue()
                // Built only once and kept for as long as this group lives.
                if (onDialogDismiss === empty) {
                    onDialogDismiss = StateAction(showLocationDialog, 2)
                    composer.updateRememberedValue(onDialogDismiss)
                }
                LocationDialogs.LocationPermissionDialog(
                    onConfirmAction,
                    onSettingsAction,
                    onDialogDismiss as Function0<Unit>,
                    composer,
                    384,
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(246422003)
                composer.endReplaceGroup()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
