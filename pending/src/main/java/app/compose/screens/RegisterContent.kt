/*
 * Draws the registration form as a scaffold content lambda that receives the scaffold padding. It
 * builds three layout nodes by hand. The outer full-size box clears focus on taps. Inside it, a
 * scrollable column holds the title, an optional profile image, an email field for social sign-up
 * only, the name and phone fields, the terms and promotions checkboxes and the continue button.
 * While loading, an overlay with a progress indicator sits beside the column. All values come from
 * registerState, and each user action goes to a constructor callback. The same focusManager feeds
 * the tap handler and the fields' keyboard actions.
 */
package app.compose.screens

import android.os.Build
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import app.address2.ProfileImage
import app.calendar.ui.CreditButtonsKt
import app.forms.KeyboardActionHandler
import app.integrations.ErrorFactory
import app.order.confirmation.ClickHandler
import app.registration.state.FieldValidation
import app.registration.state.RegisterUiState
import app.testing.TestTags
import app.groceries.ui.ColorTokens
import app.accountupdate.TextResourceHelper
import com.alvora.tbapp.R
import ralvolor.RalvoLorKt
import unnamed.ComposeNodeOutlines

/**
 * Holds only the inputs and callbacks; all state lives in registerState and in the caller, so
 * changing what the form shows means changing RegisterUiState or the callbacks passed here.
 */
class RegisterContent(
    val focusManager: FocusManager,
    val scrollState: ScrollState,
    val registerState: RegisterUiState,
    val onEmailChange: (String) -> Unit,
    val onEmailDone: () -> Unit,
    val onNameChange: (String) -> Unit,
    val onNameDone: () -> Unit,
    val onPhoneChange: (String) -> Unit,
    val onPhoneDone: () -> Unit,
    val onTermsChange: (Boolean) -> Unit,
    val onTermsClick: () -> Unit,
    val onTermsLinkClick: () -> Unit,
    val onPromotionsChange: (Boolean) -> Unit,
    val onContinueClick: () -> Unit,
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(scaffoldPadding: PaddingValues, composer: Composer, additionalValue: Int) {
        var flags = additionalValue
        // When neither bit of mask 6 is set, composer.O(scaffoldPadding) fills one in: 4 if it
        // returns true, 2 otherwise. So flags 0 becomes 4 or 2 before the test below.
        if ((flags and 6) == 0) {
            flags = flags or if (composer.O(scaffoldPadding)) 4 else 2
        }
        // The second argument is false only when the bits of mask 19 equal exactly 18. Example:
        // flags 2 gives 2, not 18, so it is true; flags 18 gives false. When composer.t returns
        // false, nothing is drawn and only composer.H runs.
        if (composer.t(flags and 1, (flags and 19) != 18)) {
            val fillMaxSize = g0.p3_2.c
            val rootModifier = g0.q4_2.a(fillMaxSize)
            val focusChanged = composer.D(focusManager)
            var tapHandler = composer.B()
            val empty = Composer.Empty
            // A new ClearFocusOnTap is built only when composer.D(focusManager) is true or
            // composer.B() returned the Composer.Empty sentinel; otherwise the value from B is
            // used as is. The email, name and phone actions below follow the same pattern.
            if (focusChanged || tapHandler === empty) {
                tapHandler = RegisterScreen.ClearFocusOnTap(focusManager)
                composer.u(tapHandler)
            }
            val pointerModifier = r2.s0_2.b(rootModifier, Unit, tapHandler as PointerInputEventHandler)

            // Outer box: taps outside the fields clear the focus
            val boxMeasurePolicy = g0.n_2.d(x1.d_2.a_2.a, false)
            val boxKeyHash = composer.n().hashCode()
            val boxLocals = composer.q()
            val boxModifier = x1.i_2.c(composer, pointerModifier)
            val nodeFactory = x2.g_2.a_2.b_4
            // A null from composer.l() ends this call with NullPointerException after
            // kotlin.jvm.internal.t_2.c(). The same guard precedes the column and overlay nodes.
            if (composer.l() == null) {
                kotlin.jvm.internal.t_2.c()
                throw NullPointerException()
            }
            composer.G()
            // composer.h() chooses between composer.w(nodeFactory) and composer.s(). The one
            // nodeFactory is reused for all three nodes.
            if (composer.h()) {
                composer.w(nodeFactory)
            } else {
                composer.s()
            }
            // These setter values are read once here and reused for the column and the overlay.
            // Each node applies them in the same order: measure policy, locals, key hash,
            // modifier.
            val setMeasurePolicy = x2.g_2.a_2.f_4
            androidx.compose.runtime.s5_2.c(composer, boxMeasurePolicy, setMeasurePolicy)
            val setLocals = x2.g_2.a_2.e_4
            androidx.compose.runtime.s5_2.c(composer, boxLocals, setLocals)
            val setKeyHash = x2.g_2.a_2.g
            androidx.compose.runtime.s5_2.a(composer, boxKeyHash, setKeyHash)
            val applyKeyHash = x2.g_2.a_2.h
            androidx.compose.runtime.s5_2.b(composer, applyKeyHash)
            val setModifier = x2.g_2.a_2.d_4
            androidx.compose.runtime.s5_2.c(composer, boxModifier, setModifier)

            // Starts from fillMaxSize and passes scaffoldPadding.d() and scaffoldPadding.a() as
            // the second and fourth values, with 0 for the other two. scrollState is the only
            // state handed to a0.e3_2.c.
            val scrollModifier = a0.e3_2.c(
                g0.u2_2.j(fillMaxSize, 0.0f, scaffoldPadding.d(), 0.0f, scaffoldPadding.a(), 5),
                scrollState,
                false,
                14
            )
            // registerState is read once into state. isLoading drives the blur, every field's
            // enabled flag, the button and the overlay. isSocialRegistration picks the title text
            // and decides whether the email field appears.
            val state = registerState
            val isLoading = state.isLoading
            val isSocialRegistration = state.isSocialRegistration
            val modifier = Modifier
            // The form is blurred while loading on Android 12 and newer
            val columnModifier = g0.u2_2.j(
                scrollModifier.then(
                    if (isLoading && Build.VERSION.SDK_INT >= 31) b2.c_2.a(modifier, 8.0f) else modifier
                ),
                0.0f,
                0.0f,
                0.0f,
                20.0f,
                7
            )

            // Scrollable form column
            val columnMeasurePolicy = g0.z_2.a(g0.e_2.c, x1.d_2.a_2.n, composer, 48)
            val columnKeyHash = composer.n().hashCode()
            val columnLocals = composer.q()
            val materializedColumnModifier = x1.i_2.c(composer, columnModifier)
            if (composer.l() == null) {
                kotlin.jvm.internal.t_2.c()
                throw NullPointerException()
            }
            composer.G()
            if (composer.h()) {
                composer.w(nodeFactory)
            } else {
                composer.s()
            }
            androidx.compose.runtime.s5_2.c(composer, columnMeasurePolicy, setMeasurePolicy)
            androidx.compose.runtime.s5_2.c(composer, columnLocals, setLocals)
            // For the column and the overlay, the key hash goes through
            // ComposeNodeOutlines.setCompositeKeyHash, given composer twice plus setKeyHash and
            // applyKeyHash. The outer box instead makes the two separate s5_2 calls.
            ComposeNodeOutlines.setCompositeKeyHash(columnKeyHash, composer, setKeyHash, composer, applyKeyHash)
            androidx.compose.runtime.s5_2.c(composer, materializedColumnModifier, setModifier)

            val largeSpacing = 24.0f
            g0.s3_2.a(composer, g0.p3_2.e(modifier, largeSpacing))
            // Social sign-up shows the social registration description; every other case shows the
            // plain description title.
            val title = d3.g_2.c(
                composer,
                if (isSocialRegistration)
                    R.string.page_register_social_registration_description
                else
                    R.string.page_register_description_title
            )
            val titleStyle = RalvoLorKt.boldTextStyleDefaults(0, 12, ColorTokens.textPrimary, w3.u_2.d(14))
            g1.yj_2.b(
                title,
                TestTags.withTag(g0.u2_2.h(g0.p3_2.d(modifier, 1.0f), 14.0f, 0.0f, 2), "registerDescriptionTitleTag"),
                0L,
                0L,
                null,
                0L,
                null,
                t3.h_2(3),
                0L,
                0,
                false,
                0,
                0,
                null,
                titleStyle,
                composer,
                0,
                0,
                130044
            )
            g0.s3_2.a(composer, g0.p3_2.e(modifier, 10.0f))
            // The image and its extra 24.0f gap appear only for a non-null profileImageUrl. Both
            // branches call composer.P with their own constant and then composer.J, so each path
            // makes matching calls even when it draws nothing.
            if (state.profileImageUrl != null) {
                composer.P(2114034098)
                g0.s3_2.a(composer, g0.p3_2.e(modifier, largeSpacing))
                ProfileImage.Show(
                    state.profileImageUrl,
                    null,
                    b2.j_2.a(g0.p3_2.m(modifier, 80.0f), o0.h_2.a),
                    v2.j_2.a_2.a,
                    null,
                    composer,
                    1572912,
                    4024
                )
                composer.J()
            } else {
                composer.P(2114450211)
                composer.J()
            }
            g0.s3_2.a(composer, g0.p3_2.e(modifier, largeSpacing))
            // The email field is only shown for social registration
            if (isSocialRegistration) {
                composer.P(2114592842)
                val emailValue = state.email
                val emailHint = d3.g_2.c(composer, R.string.page_register_email_hint)
                val emailError = state.emailError
                // Any non-null emailError marks the field as errored. FieldValidation.Valid
                // selects the empty-field text, InvalidField selects the invalid text, and any
                // other subtype throws via ErrorFactory.noWhenBranchMatched.
                val hasEmailError = emailError != null
                val emailErrorText: String? = when (emailError) {
                    is FieldValidation.Valid -> TextResourceHelper.formatText(
                        composer,
                        -208868868,
                        R.string.page_register_email_empty_error,
                        composer
                    )
                    is FieldValidation.InvalidField -> TextResourceHelper.formatText(
                        composer,
                        -208865186,
                        R.string.page_register_email_invalid_error,
                        composer
                    )
                    // No error gives null text; the branch still makes its own composer.P and
                    // composer.J pair.
                    null -> {
                        composer.P(2115211198)
                        composer.J()
                        null
                    }
                    else -> throw ErrorFactory.noWhenBranchMatched(composer, -208871133)
                }

                // While isLoading is true, every input field is disabled, so edits cannot race an
                // ongoing request.
                val enabled = !isLoading
                val keyboardOptions = p0.z1_2(6, 6, 115)
                // The email keyboard action is a KeyboardActionHandler built with focusManager and
                // 1, and it is kept across calls as described for the tap handler.
                val emailActionChanged = composer.D(focusManager)
                var emailAction = composer.B()
                if (emailActionChanged || emailAction === empty) {
                    emailAction = KeyboardActionHandler(focusManager, 1)
                    composer.u(emailAction)
                }
                @Suppress("UNCHECKED_CAST")
                val keyboardActions = p0.y1_2(null, emailAction as (p0.x1_2) -> Unit, null, 59)
                val fieldSpacing = 16.0f
                val fieldModifier = g0.u2_2.h(g0.p3_2.d(modifier, 1.0f), fieldSpacing, 0.0f, 2)
                // Besides the keyboard action, onEmailDone is passed separately, so the field has
                // two completion hooks.
                RegisterScreen.InputField(
                    emailValue,
                    onEmailChange,
                    emailHint,
                    hasEmailError,
                    emailErrorText,
                    enabled,
                    keyboardOptions,
                    keyboardActions,
                    onEmailDone,
                    fieldModifier,
                    composer,
                    806879232
                )
                g0.s3_2.a(composer, g0.p3_2.e(modifier, fieldSpacing))
                composer.J()
            } else {
                composer.P(2115969955)
                composer.J()
            }

            val nameHint = d3.g_2.c(composer, R.string.page_register_name_hint)
            val nameError = state.nameError
            val hasNameError = nameError != null
            // Same mapping as for email, with the name strings: Valid gives the empty text,
            // InvalidField the invalid text, null gives no text, and other subtypes throw.
            val nameErrorText: String? = when (nameError) {
                is FieldValidation.Valid -> TextResourceHelper.formatText(
                    composer,
                    -208824261,
                    R.string.page_register_name_empty_error,
                    composer
                )
                is FieldValidation.InvalidField -> TextResourceHelper.formatText(
                    composer,
                    -208820739,
                    R.string.page_register_name_invalid_error,
                    composer
                )
                null -> {
                    composer.P(2116584126)
                    composer.J()
                    null
                }
                else -> throw ErrorFactory.noWhenBranchMatched(composer, -208826384)
            }
            val fieldsEnabled = !isLoading
            val nameKeyboardOptions = p0.z1_2(0, 6, 118)
            val nameActionChanged = composer.D(focusManager)
            var nameAction = composer.B()
            if (nameActionChanged || nameAction === empty) {
                // ActionLambda with type 0 casts focusManager back and moves focus Down, so the
                // keyboard action on the name field jumps to the phone field.
                nameAction = ActionLambda(focusManager, 0)
                composer.u(nameAction)
            }
            @Suppress("UNCHECKED_CAST")
            val nameKeyboardActions = p0.y1_2(null, nameAction as (p0.x1_2) -> Unit, null, 59)
            // Declared again because the email block's 16.0f is scoped to its branch. This value
            // is reused for the phone field and the continue button.
            val fieldSpacing = 16.0f
            val nameModifier = TestTags.withTag(
                g0.u2_2.h(g0.p3_2.d(modifier, 1.0f), fieldSpacing, 0.0f, 2),
                "registerNameInputTag"
            )
            RegisterScreen.InputField(
                state.name,
                onNameChange,
                nameHint,
                hasNameError,
                nameErrorText,
                fieldsEnabled,
                nameKeyboardOptions,
                nameKeyboardActions,
                onNameDone,
                nameModifier,
                composer,
                1572864
            )
            g0.s3_2.a(composer, g0.p3_2.e(modifier, fieldSpacing))

            val phoneHint = d3.g_2.c(composer, R.string.page_register_phone_number_hint)
            val phoneError = state.phoneError
            val hasPhoneError = phoneError != null
            // Phone errors follow the same three-way mapping, using the phone resource strings.
            val phoneErrorText: String? = when (phoneError) {
                is FieldValidation.Valid -> TextResourceHelper.formatText(
                    composer,
                    -208779108,
                    R.string.page_register_phone_empty_error,
                    composer
                )
                is FieldValidation.InvalidField -> TextResourceHelper.formatText(
                    composer,
                    -208775554,
                    R.string.page_register_phone_invalid_error,
                    composer
                )
                null -> {
                    composer.P(2117985822)
                    composer.J()
                    null
                }
                else -> throw ErrorFactory.noWhenBranchMatched(composer, -208781261)
            }
            // Unlike email and name, the phone action, a ClickHandler built with focusManager and
            // 2, goes in the first slot of p0.y1_2 with 62 as the last argument, not the second
            // slot with 59.
            val phoneKeyboardOptions = p0.z1_2(4, 7, 115)
            val phoneActionChanged = composer.D(focusManager)
            var phoneAction = composer.B()
            if (phoneActionChanged || phoneAction === empty) {
                phoneAction = ClickHandler(focusManager, 2)
                composer.u(phoneAction)
            }
            @Suppress("UNCHECKED_CAST")
            val phoneKeyboardActions = p0.y1_2(phoneAction as (p0.x1_2) -> Unit, null, null, 62)
            val phoneModifier = TestTags.withTag(
                g0.u2_2.h(g0.p3_2.d(modifier, 1.0f), fieldSpacing, 0.0f, 2),
                "registerPhoneInputTag"
            )
            RegisterScreen.InputField(
                state.phone,
                onPhoneChange,
                phoneHint,
                hasPhoneError,
                phoneErrorText,
                fieldsEnabled,
                phoneKeyboardOptions,
                phoneKeyboardActions,
                onPhoneDone,
                phoneModifier,
                composer,
                1572864
            )
            // The phone field is followed by a 26.0f gap before the terms row, where the other
            // fields get 16.0f.
            g0.s3_2.a(composer, g0.p3_2.e(modifier, 26.0f))

            val smallSpacing = 8.0f
            // TermsCheckbox receives three separate callbacks: one for the checked change, one for
            // a click and one for the link click.
            RegisterScreen.TermsCheckbox(
                state.termsAccepted,
                onTermsChange,
                onTermsClick,
                onTermsLinkClick,
                "registerTermsCheckboxTag",
                g0.u2_2.h(g0.p3_2.d(modifier, 1.0f), smallSpacing, 0.0f, 2),
                composer,
                221184
            )
            g0.s3_2.a(composer, g0.p3_2.e(modifier, smallSpacing))
            // PromotionsSection takes its arguments in a different order from TermsCheckbox: the
            // int 3456 and composer first, then the tag, callback and modifier, and the checked
            // value last.
            RegisterScreen.PromotionsSection(
                3456,
                composer,
                "registerPromotionsCheckboxTag",
                onPromotionsChange,
                g0.u2_2.h(g0.p3_2.d(modifier, 1.0f), smallSpacing, 0.0f, 2),
                state.promotionsAccepted
            )
            g0.s3_2.a(composer, g0.p3_2.e(modifier, 32.0f))
            // Both conditions must hold. Example: isRegisterButtonEnabled true with isLoading true
            // gives false, so the button cannot be pressed twice during a request.
            val buttonEnabled = state.isRegisterButtonEnabled && !isLoading
            val buttonText = d3.g_2.c(composer, R.string.page_register_button)
            val buttonModifier = TestTags.withTag(
                g0.u2_2.h(g0.p3_2.d(modifier, 1.0f), fieldSpacing, 0.0f, 2),
                "registerContinueButtonTag"
            )
            // Pressing the button only calls onContinueClick; validation and submission live with
            // the caller.
            CreditButtonsKt.PrimaryButton(
                onContinueClick,
                buttonEnabled,
                buttonText,
                buttonModifier,
                0.0f,
                0L,
                null,
                false,
                ColorTokens.buttonContainer,
                ColorTokens.buttonContent,
                0L,
                ColorTokens.buttonDisabledContent,
                composer,
                905969664,
                48,
                1264
            )
            // This composer.v balances the column's composer.G. The overlay below is therefore
            // emitted inside the outer box beside the column, not within it.
            composer.v()

            // Loading overlay with a progress indicator on top of the form
            if (isLoading) {
                composer.P(-2040751398)
                // The overlay background uses the same API 31 cutoff as the blur. Below it, a
                // value is built from 0.5f and e2.x0_2.f; otherwise e2.x0_2.k is used. The overlay
                // fills the whole area through fillMaxSize.
                val overlayModifier = a0.p_2.b(
                    fillMaxSize,
                    if (Build.VERSION.SDK_INT < 31) e2.x0_2.b(0.5f, e2.x0_2.f) else e2.x0_2.k,
                    e2.a2_2.a
                )
                val overlayMeasurePolicy = g0.n_2.d(x1.d_2.a_2.e, false)
                val overlayKeyHash = composer.n().hashCode()
                val overlayLocals = composer.q()
                val materializedOverlayModifier = x1.i_2.c(composer, overlayModifier)
                if (composer.l() == null) {
                    kotlin.jvm.internal.t_2.c()
                    throw NullPointerException()
                }
                composer.G()
                if (composer.h()) {
                    composer.w(nodeFactory)
                } else {
                    composer.s()
                }
                androidx.compose.runtime.s5_2.c(composer, overlayMeasurePolicy, setMeasurePolicy)
                androidx.compose.runtime.s5_2.c(composer, overlayLocals, setLocals)
                ComposeNodeOutlines.setCompositeKeyHash(overlayKeyHash, composer, setKeyHash, composer, applyKeyHash)
                androidx.compose.runtime.s5_2.c(composer, materializedOverlayModifier, setModifier)
                // The overlay's only child is g1.re_2.a, given ColorTokens.primary.
                g1.re_2.a(null, ColorTokens.primary, 0.0f, 0L, 0, 0.0f, composer, 48, 61)
                composer.v()
                composer.J()
            } else {
                composer.P(-2040118099)
                composer.J()
            }
            // Balances the outer box's composer.G and closes the whole layout.
            composer.v()
        } else {
            composer.H()
        }
    }
}
