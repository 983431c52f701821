/*
 * Renders the registration form and connects it to a RegisterBaseViewModel. Content collects the
 * view model's uiState and passes it down to RegisterForm. It turns each user action into one
 * RegisterEvent sent through viewModel.onEvent, except the back button, which goes straight to the
 * caller's onBackClick. RegisterForm keeps only scroll, sheet and focus state of its own and draws
 * three InputField rows, the terms and promotions checkboxes and a continue button, all from the
 * current RegisterUiState. While uiState.isLoading is true, back presses are consumed and the top
 * back button is disabled. When showExistingEmailAlert is true, a bottom sheet offering to link
 * the existing account opens over the form.
 */
package app.compose.screens

import app.registration.state.RegisterEvent
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.calendar.ui.TintedButton
import app.modifiers.withDescription
import app.registration.state.FieldValidation
import app.registration.state.RegisterUiState
import app.registration.viewmodel.RegisterBaseViewModel
import app.groceries.ui.ColorTokens
import styles.bodyTextStyle
import styles.titleTextStyle
import com.alvora.tbapp.R

/**
 * Bottom sheet body for an email that already has an account: illustration, title, description and
 * one button that runs onClick. The caller's modifier is applied before this composable's own
 * padding, so any padding the caller adds sits outside the 24dp sides.
 */
@Composable
fun ExistingAccountDialog(onClick: () -> Unit, modifier: Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .padding(top = 32.dp, bottom = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With a null contentDescription, screen readers skip the illustration. ContentScale.Fit
        // keeps its aspect ratio inside the fixed 180dp height.
        Image(
            painter = painterResource(R.drawable.illustration_account_existing),
            contentDescription = null,
            modifier = Modifier
                .height(180.dp)
                .fillMaxWidth(),
            contentScale = ContentScale.Fit
        )
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResource(R.string.page_register_existing_dialog_title),
            textAlign = TextAlign.Center,
            style = titleTextStyle(color = ColorTokens.textPrimary, fontSize = 20.sp)
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.page_register_existing_dialog_description),
            textAlign = TextAlign.Center,
            style = bodyTextStyle(color = ColorTokens.textPrimary, fontSize = 14.sp)
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The button is always enabled, so the sheet's single action is always available while the
        // sheet is shown.
        TintedButton(
            onClick = { onClick() },
            enabled = true,
            text = stringResource(R.string.page_register_existing_dialog_negative),
            modifier = Modifier.fillMaxWidth(),
            containerColor = ColorTokens.secondaryContainer,
            contentColor = ColorTokens.onSecondaryContainer,
        )
    }
}

/**
 * A CheckboxRow followed by the promotions label. Only the box toggles, because the Row and the
 * Text have no click handler, so tapping the label does nothing.
 */
@Composable
fun PromotionsSection(
    contentDescription: String?,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier,
    checked: Boolean
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Uses the same 12dp padding as the checkbox in TermsCheckbox, so the two boxes line up in
        // the form.
        CheckboxRow(
            contentDescription = contentDescription,
            onCheckedChange = onCheckedChange,
            modifier = Modifier.padding(12.dp),
            checked = checked
        )
        Text(
            text = stringResource(R.string.page_register_promotions),
            style = bodyTextStyle(color = ColorTokens.textPrimary, fontSize = 14.sp)
        )
    }
}

/**
 * Connects RegisterForm to the view model and keeps no state of its own beyond reading the focus
 * manager.
 */
@Composable
fun Content(
    viewModel: RegisterBaseViewModel,
    onBackClick: () -> Unit
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
    // uiState keeps its last value while the screen is in the background.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val focusManager = LocalFocusManager.current
    // Each lambda forwards exactly one RegisterEvent. The continue lambda clears focus before
    // sending SubmitClicked, which closes the keyboard and lets the field that had focus report
    // its focus loss through onFocusLost.
    RegisterForm(
        uiState = uiState,
        onEmailChanged = { email -> viewModel.onEvent(RegisterEvent.EmailChanged(email)) },
        onNameChanged = { name -> viewModel.onEvent(RegisterEvent.NameChanged(name)) },
        onPhoneChanged = { phone -> viewModel.onEvent(RegisterEvent.PhoneChanged(phone)) },
        onTermsCheckedChanged = { accepted -> viewModel.onEvent(RegisterEvent.TermsCheckedChanged(accepted)) },
        onPromotionsCheckedChanged = { accepted -> viewModel.onEvent(RegisterEvent.PromotionsCheckedChanged(accepted)) },
        // Each focus loss validates its own field: email (with the availability check), name,
        // phone.
        onEmailFocusLost = { viewModel.onEvent(RegisterEvent.RegisterClicked) },
        onNameFocusLost = { viewModel.onEvent(RegisterEvent.BackClicked) },
        onPhoneFocusLost = { viewModel.onEvent(RegisterEvent.EmailCheckRequested) },
        onContinueClicked = {
            focusManager.clearFocus()
            viewModel.onEvent(RegisterEvent.SubmitClicked)
        },
        onTermsClicked = { viewModel.onEvent(RegisterEvent.ScreenLoaded) },
        onPrivacyPolicyClicked = { viewModel.onEvent(RegisterEvent.ResumeRequested) },
        onLinkExistingAccountClicked = { viewModel.onEvent(RegisterEvent.LoginClicked) },
        onBackClicked = onBackClick
    )
}

/**
 * Stateless form: every value comes from uiState and every change leaves through a callback. The
 * caller therefore decides what each action does, and the form can be driven with plain lambdas.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RegisterForm(
    uiState: RegisterUiState,
    onEmailChanged: (String) -> Unit,
    onNameChanged: (String) -> Unit,
    onPhoneChanged: (String) -> Unit,
    onTermsCheckedChanged: (Boolean) -> Unit,
    onPromotionsCheckedChanged: (Boolean) -> Unit,
    onEmailFocusLost: () -> Unit,
    onNameFocusLost: () -> Unit,
    onPhoneFocusLost: () -> Unit,
    onContinueClicked: () -> Unit,
    onTermsClicked: () -> Unit,
    onPrivacyPolicyClicked: () -> Unit,
    onLinkExistingAccountClicked: () -> Unit,
    onBackClicked: () -> Unit
) {
    val focusManager = LocalFocusManager.current
    // Remembered so the scroll position survives recompositions caused by state updates such as
    // typing.
    val scrollState = rememberScrollState()
    // The sheet cannot be swiped away
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { it != SheetValue.Hidden }
    )

    // Swallows back presses while enabled
    BackHandler(enabled = uiState.isLoading) {}

    // The whole Scaffold is padded for the system bars and the keyboard, and contentWindowInsets
    // is zeroed so the same insets are not applied a second time. The top back button is disabled
    // while isLoading is true, which matches the BackHandler above.
    Scaffold(
        modifier = Modifier
            .systemBarsPadding()
            .imePadding(),
        topBar = {
            IconButton(onClick = onBackClicked, enabled = !uiState.isLoading) {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
        containerColor = Color.White,
        contentWindowInsets = WindowInsets(0, 0, 0, 0)
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .pointerInput(Unit) {
                    // Tapping empty space in the column clears focus, which hides the keyboard and
                    // makes the focused field call its onFocusLost. Keying pointerInput on Unit
                    // keeps one gesture detector for the life of the column.
                    detectTapGestures(onTap = { focusManager.clearFocus() })
                }
                .verticalScroll(scrollState)
        ) {
            // Email field: Next moves focus down to the name field. isError and the message below
            // both come from emailError, so the red border and the text appear and disappear
            // together.
            InputField(
                value = uiState.email,
                onValueChange = onEmailChanged,
                label = stringResource(R.string.page_register_email),
                isError = uiState.emailError != null,
                labelError = fieldErrorText(uiState.emailError, R.string.page_register_email_empty_error, R.string.page_register_email_invalid_error),
                enabled = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
                keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
                onFocusLost = onEmailFocusLost,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp)
            )
            // Name field, built the same way as the email field but with a text keyboard. Its
            // errors come from nameError.
            InputField(
                value = uiState.name,
                onValueChange = onNameChanged,
                label = stringResource(R.string.page_register_name),
                isError = uiState.nameError != null,
                labelError = fieldErrorText(uiState.nameError, R.string.page_register_name_empty_error, R.string.page_register_name_invalid_error),
                enabled = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
                keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
                onFocusLost = onNameFocusLost,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp)
            )
            // The phone field is the last one, so Done clears focus instead of moving it. That
            // closes the keyboard and reports onPhoneFocusLost.
            InputField(
                value = uiState.phone,
                onValueChange = onPhoneChanged,
                label = stringResource(R.string.page_register_phone),
                isError = uiState.phoneError != null,
                labelError = fieldErrorText(uiState.phoneError, R.string.page_register_phone_empty_error, R.string.page_register_phone_invalid_error),
                enabled = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                onFocusLost = onPhoneFocusLost,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp)
            )
            // Bound to termsAccepted. Its two links call onTermsClicked and
            // onPrivacyPolicyClicked. With a null contentDescription, CheckboxRow does not apply
            // withDescription.
            TermsCheckbox(
                checked = uiState.termsAccepted,
                onCheckedChange = onTermsCheckedChanged,
                onTermsClick = onTermsClicked,
                onPrivacyClick = onPrivacyPolicyClicked,
                contentDescription = null,
                modifier = Modifier.fillMaxWidth()
            )
            // Promotions opt-in bound to promotionsAccepted, also without a contentDescription.
            PromotionsSection(
                contentDescription = null,
                onCheckedChange = onPromotionsCheckedChanged,
                modifier = Modifier.fillMaxWidth(),
                checked = uiState.promotionsAccepted
            )
            // This composable never disables the continue button, whether loading is in progress
            // or the terms are unchecked.
            TintedButton(
                onClick = onContinueClicked,
                enabled = true,
                text = stringResource(R.string.page_register_continue),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                containerColor = ColorTokens.accent
            )
        }
    }

    // The sheet is composed only while showExistingEmailAlert is true. The sheet state refuses the
    // Hidden value and onDismissRequest does nothing, so the sheet goes away only when that flag
    // turns false.
    if (uiState.showExistingEmailAlert) {
        ModalBottomSheet(
            onDismissRequest = {},
            sheetState = sheetState,
            shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
            containerColor = Color.White
        ) {
            // An empty Modifier is passed because ExistingAccountDialog sets its own width and
            // padding.
            ExistingAccountDialog(
                onClick = onLinkExistingAccountClicked,
                modifier = Modifier
            )
        }
    }
}

/**
 * Single-line outlined field with a warning icon and an optional error line under it. It tracks
 * its own focus to size the label and to report when focus leaves the field.
 */
@Composable
fun InputField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    isError: Boolean,
    labelError: String?,
    enabled: Boolean,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    onFocusLost: () -> Unit,
    modifier: Modifier,
) {
    // Remembered per field instance. Starting at false means the first focus callback, which
    // reports the unfocused state, is not counted as a focus loss.
    var isFocused by remember { mutableStateOf(false) }
    // The label is 14sp only while it sits inside an empty, unfocused field. Once the field is
    // focused or filled, the label floats and drops to 10sp. Example: empty and unfocused gives
    // 14sp, empty and focused gives 10sp, and "a" typed and unfocused gives 10sp.
    val labelFontSize = if (!isFocused && value.isEmpty()) 14.sp else 10.sp

    Column(
        modifier = modifier
    ) {
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged { focusState ->
                    // Reports focus loss only after the field had focus
                    if (isFocused && !focusState.isFocused) {
                        // Runs once for each change from focused to unfocused, whether caused by
                        // Next, Done, a background tap or a checkbox or link clearing focus.
                        onFocusLost()
                    }
                    // Updated after the check so that the comparison above sees the previous focus
                    // state.
                    isFocused = focusState.isFocused
                },
            enabled = enabled,
            label = { Text(text = label, fontSize = labelFontSize) },
            trailingIcon = {
                if (isError) {
                    // Drawn only while isError is true. It is decorative and has no content
                    // description.
                    Icon(
                        imageVector = Icons.Filled.Warning,
                        contentDescription = null,
                        tint = ColorTokens.error
                    )
                }
            },
            isError = isError,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
            shape = RoundedCornerShape(12.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedContainerColor = Color.White,
                unfocusedContainerColor = Color.White,
                errorCursorColor = ColorTokens.accent,
                focusedBorderColor = ColorTokens.outline,
                unfocusedBorderColor = ColorTokens.outline,
                errorBorderColor = ColorTokens.error
            )
        )
        // Shown whenever labelError is non-null, whatever isError says. RegisterForm derives both
        // from the same error value, so they stay in step there.
        if (labelError != null) {
            Text(
                text = labelError,
                modifier = Modifier.padding(start = 16.dp, top = 4.dp),
                style = bodyTextStyle(color = ColorTokens.error, fontSize = 12.sp)
            )
        }
    }
}

/**
 * Hand-drawn 20dp checkbox: an accent square with a white check when checked, otherwise
 * transparent with an outline at 60% opacity. It holds no state. It asks for the opposite of
 * checked and shows the new value only when the caller passes it back in.
 */
@Composable
fun CheckboxRow(
    contentDescription: String?,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier,
    checked: Boolean
) {
    val focusManager = LocalFocusManager.current
    // Modifier order matters here. The caller's padding comes first, so the 12dp padding lies
    // outside the 20dp square. clickable comes last, after clip, so only the clipped square
    // responds to taps.
    Box(
        modifier = modifier
            .then(if (contentDescription != null) Modifier.withDescription(contentDescription) else Modifier)
            .size(20.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(if (checked) ColorTokens.accent else Color.Transparent)
            .border(
                1.5.dp,
                if (checked) ColorTokens.accent else ColorTokens.textPrimary.copy(alpha = 0.6f),
                RoundedCornerShape(4.dp)
            )
            .clickable {
                // Clears focus first, so the keyboard closes and any focused field reports its
                // focus loss.
                focusManager.clearFocus()
                // Sends the negated current value: an unchecked box sends true.
                onCheckedChange(!checked)
            },
        contentAlignment = Alignment.Center
    ) {
        if (checked) {
            Icon(
                painter = painterResource(R.drawable.ic_check),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = Color.White
            )
        }
    }
}

/**
 * A checkbox followed by a sentence whose terms and privacy phrases are colored and tappable. The
 * phrases are found by searching the localized sentence, so each translation of the sentence must
 * contain the highlight strings exactly for the links to appear.
 */
@Composable
fun TermsCheckbox(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    onTermsClick: () -> Unit,
    onPrivacyClick: () -> Unit,
    contentDescription: String?,
    modifier: Modifier
) {
    val focusManager = LocalFocusManager.current
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        CheckboxRow(
            contentDescription = contentDescription,
            onCheckedChange = onCheckedChange,
            modifier = Modifier.padding(12.dp),
            checked = checked
        )
        val termsHighlight = stringResource(R.string.page_register_terms_highlight)
        val policyHighlight = stringResource(R.string.page_register_policy_highlight)
        val text = stringResource(R.string.page_register_b2c_terms_and_policy)
        val termsStartIndex = text.indexOf(termsHighlight)
        val termsEndIndex = termsHighlight.length + termsStartIndex
        val policyStartIndex = text.indexOf(policyHighlight)
        val policyEndIndex = policyHighlight.length + policyStartIndex
        val annotated = buildAnnotatedString {
            append(text)
            // Styling and tagging use the same range, so what looks like a link is exactly what
            // the click handler can find.
            if (termsStartIndex >= 0) {
                addStyle(
                    style = SpanStyle(color = ColorTokens.link),
                    start = termsStartIndex,
                    end = termsEndIndex
                )
                // The tag is what onClick queries. The annotation value is never read.
                addStringAnnotation(
                    tag = "TERMS",
                    annotation = "terms",
                    start = termsStartIndex,
                    end = termsEndIndex
                )
            }
            // The same steps as for terms, but with the PRIVACY tag.
            if (policyStartIndex >= 0) {
                addStyle(
                    style = SpanStyle(color = ColorTokens.link),
                    start = policyStartIndex,
                    end = policyEndIndex
                )
                addStringAnnotation(
                    tag = "PRIVACY",
                    annotation = "privacy",
                    start = policyStartIndex,
                    end = policyEndIndex
                )
            }
        }
        // The tapped character offset is looked up under each tag, and a match runs that phrase's
        // callback. A tap outside both phrases only clears focus. Tapping the sentence never
        // toggles the checkbox.
        ClickableText(
            text = annotated,
            modifier = Modifier.padding(end = 20.dp),
            style = bodyTextStyle(color = ColorTokens.textPrimary, fontSize = 14.sp),
            onClick = { offset ->
                focusManager.clearFocus()
                annotated.getStringAnnotations(tag = "TERMS", start = offset, end = offset)
                    .firstOrNull()?.let { onTermsClick() }
                annotated.getStringAnnotations(tag = "PRIVACY", start = offset, end = offset)
                    .firstOrNull()?.let { onPrivacyClick() }
            }
        )
    }
}

/** The message under a register field: [emptyRes] for a missing value (Valid), [invalidRes] for a wrong one. */
@Composable
private fun fieldErrorText(validation: FieldValidation?, emptyRes: Int, invalidRes: Int): String? = when (validation) {
    // Must be @Composable because stringResource can only be called during composition.
    FieldValidation.Valid -> stringResource(emptyRes)
    FieldValidation.InvalidField -> stringResource(invalidRes)
    // No validation result means no message. RegisterForm then also passes isError as false, so
    // neither the border nor the icon shows.
    null -> null
}
