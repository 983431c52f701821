/*
 * Emits the update-password screen into a Compose composition. A root node around the focus object
 * takes pointer input and holds a scrollable padded column with a sub-header, password and
 * confirmation fields and a submit button. While loading, a spinner overlay is added. Content is
 * read from the UpdatePasswordUiState held by the instance, and the callbacks go to the fields and
 * button unchanged. Each node is opened, gets its setters in a fixed order and is closed with v().
 * The nesting must hold: the column closes before the overlay opens, and the root closes last.
 */
package app.updatepassword

import app.compose.lambdas.e3_2
import app.compose.lambdas.o3_2
import android.os.Build
import androidx.compose.runtime.s5_2
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import app.common.IndexedAction
import app.components.PrimaryButton
import app.password2.UpdatePasswordUiState
import theme.AppColors
import app.typography.textStyle
import com.alvora.tbapp.R
import sdk.init.a2_2
import sdk.init.x0_2
import app.ui.shared.p3_2
import app.ui.shared.s3_2
import app.ui.shared.u2_2
import app.ui.shared.x2_2
import app.ui.shared.z_2
import app.lambdas.re_2
import app.lambdas.yj_2
import kotlin.jvm.internal.t_2
import r2.s0_2
import unnamed.CompositeKeyUpdater

/**
 * Captures the modifier used as the focus object, the scroll state, the form state and seven
 * callbacks, and all seven are passed on inside invoke.
 */
class UpdatePasswordContent(
    private val modifier: c2.r_2,
    private val scrollState: o3_2,
    private val formState: UpdatePasswordUiState,
    private val onPasswordChanged: (String) -> Unit,
    private val onSubmitClicked: () -> Unit,
    private val onConfirmFocus: () -> Unit,
    private val onConfirmChanged: (String) -> Unit,
    private val onFocusNext: () -> Unit,
    private val onFocusSubmit: () -> Unit,
    private val onSubmitEnabled: () -> Unit
) : Function3<x2_2, androidx.compose.runtime.r_2, Int, Unit> {

    override fun invoke(
        padding: x2_2,
        composerFactory: androidx.compose.runtime.r_2,
        index: Int
    ) {
        // The padding bits are filled in only when mask 6 is clear. Index 0 becomes 4 if
        // O(padding) returns true and 2 otherwise, while index 2 is kept as it is.
        val index_ = if ((index and 6) == 0)
            index or (if (composerFactory.O(padding)) 4 else 2)
        else index

        // t gets bit 1 and whether index_ and 19 differs from 18. For index_ 4 that is 0 and true,
        // and for 18 it is 0 and false. When t returns false, only H() runs.
        if (composerFactory.t(index_ and 1, (index_ and 19) != 18)) {
            val fillModifier = p3_2.c
            val focus = modifier
            val focusChanged = composerFactory.D(focus)
            // A new FocusPointerHandler is built only when D(focus) is true or B() returns the
            // empty marker, and it is then handed to u. Otherwise the B() value is reused, and the
            // later cast needs it to be a PointerInputEventHandler.
            var tapHandler = composerFactory.B()
            val empty = androidx.compose.runtime.r_2.a_2.a
            if (focusChanged || tapHandler === empty) {
                tapHandler = FocusPointerHandler(focus)
                composerFactory.u(tapHandler)
            }
            val rootModifier = s0_2.b(fillModifier, Unit, tapHandler as PointerInputEventHandler)
            val rootPolicy = g0.n_2.d(x1.d_2.a_2.a, false)
            val rootHash = composerFactory.n().hashCode()
            val rootLocals = composerFactory.q()
            val rootMaterialized = x1.i_2.c(composerFactory, rootModifier)
            val constructor = x2.g_2.a_2.b_4
            // A layout node can only be emitted while an applier is present
            if (composerFactory.l() == null) {
                t_2.c()
            }
            // G opens the node. When h() is true a node is made from constructor, otherwise s() is
            // called. The column and overlay repeat this same opening.
            composerFactory.G()
            if (composerFactory.h()) {
                composerFactory.w(constructor)
            } else {
                composerFactory.s()
            }
            // Setters run in this order: measure policy, locals, the key hash with applyKeyHash,
            // then the modifier. The column and overlay pass that hash pair through
            // CompositeKeyUpdater instead.
            val setMeasurePolicy = x2.g_2.a_2.f_4
            s5_2.c(composerFactory, rootPolicy, setMeasurePolicy)
            val setLocals = x2.g_2.a_2.e_4
            s5_2.c(composerFactory, rootLocals, setLocals)
            val setKeyHash = x2.g_2.a_2.g
            s5_2.a(composerFactory, rootHash, setKeyHash)
            val applyKeyHash = x2.g_2.a_2.h
            s5_2.b(composerFactory, applyKeyHash)
            val setModifier = x2.g_2.a_2.d_4
            s5_2.c(composerFactory, rootMaterialized, setModifier)

            val scrolled = e3_2.c(
                u2_2.j(fillModifier, 0.0f, padding.d(), 0.0f, padding.a(), 5),
                scrollState, false, 14
            )
            // loading is read once and gates the blur, the disabled fields, the submit check and
            // the overlay.
            val state = formState
            val loading = state.isLoading
            val base = x1.j_2.a_2.a
            // The form is blurred behind the loading overlay where the platform supports it
            val columnModifier = u2_2.h(
                scrolled.h(
                    if (loading && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) b2.c_2.a(base, 8f) else base
                ),
                16f, 0.0f, 2
            )
            val columnPolicy = z_2.a(g0.e_2.c, x1.d_2.a_2.n, composerFactory, 48)
            val columnHash = composerFactory.n().hashCode()
            val columnLocals = composerFactory.q()
            val columnMaterialized = x1.i_2.c(composerFactory, columnModifier)
            if (composerFactory.l() == null) {
                t_2.c()
            }
            composerFactory.G()
            if (composerFactory.h()) {
                composerFactory.w(constructor)
            } else {
                composerFactory.s()
            }
            s5_2.c(composerFactory, columnPolicy, setMeasurePolicy)
            s5_2.c(composerFactory, columnLocals, setLocals)
            CompositeKeyUpdater.update(columnHash, composerFactory, setKeyHash, composerFactory, applyKeyHash)
            s5_2.c(composerFactory, columnMaterialized, setModifier)

            // 32 separates the header, the fields and the button. Only the gap between the two
            // fields is 24.
            val sectionGap = 32f
            s3_2.a(composerFactory, p3_2.e(base, sectionGap))
            val subHeader = d3.g_2.c(composerFactory, R.string.update_password_page_sub_header)
            val subHeaderStyle = textStyle(0, 12, AppColors.bodyText, w3.u_2.d(14))
            yj_2.b(
                subHeader, p3_2.d(base, 1.0f), 0L, 0L, null, 0L, null, t3.h_2(3), 0L, 0, false, 0, 0, null,
                subHeaderStyle, composerFactory, 48, 0, 130044
            )

            s3_2.a(composerFactory, p3_2.e(base, sectionGap))

            val password = state.password
            val passwordHint = d3.g_2.c(composerFactory, R.string.update_password_page_password_hint)
            val hasPasswordErrors = state.passwordErrors.isNotEmpty()
            val passwordErrors = state.passwordErrors
            val fieldsEnabled = !loading
            val passwordVisible = state.isPasswordVisible
            val focusChangedAgain = composerFactory.D(focus)
            var passwordImeAction = composerFactory.B()
            // The password field's cached action is created like the tap handler, keyed on a
            // second D(focus) check, and wraps focus with index 2.
            if (focusChangedAgain || passwordImeAction === empty) {
                passwordImeAction = IndexedAction(focus, 2)
                composerFactory.u(passwordImeAction)
            }
            PasswordField(
                password,
                onPasswordChanged,
                passwordHint,
                hasPasswordErrors, passwordErrors, fieldsEnabled,
                passwordVisible,
                onSubmitClicked,
                onConfirmFocus,
                6,
                passwordImeAction as () -> Unit,
                p3_2.d(base, 1.0f),
                composerFactory, 0x30000000.toInt()
            )

            s3_2.a(composerFactory, p3_2.e(base, 24f))

            val confirmation = state.confirmPassword
            val confirmationHint = d3.g_2.c(composerFactory, R.string.update_password_page_confirm_password_hint)
            val confirmationError = state.confirmPasswordError
            val hasConfirmationError = !(confirmationError == null)
            // The single nullable confirmation error becomes a list of zero or one entry. Null
            // gives an empty list and a false flag, matching the password field's list form.
            val confirmationErrors = listOfNotNull(confirmationError)
            val confirmationVisible = state.isConfirmPasswordVisible
            val confirmationModifier = p3_2.d(base, 1.0f)
            // onSubmitEnabled fills the slot where the password field gets its IndexedAction, and
            // it is also the button's first argument.
            PasswordField(
                confirmation, onConfirmChanged,
                confirmationHint,
                hasConfirmationError, confirmationErrors,
                fieldsEnabled,
                confirmationVisible,
                onFocusNext,
                onFocusSubmit,
                7,
                onSubmitEnabled,
                confirmationModifier,
                composerFactory, 805306368
            )

            s3_2.a(composerFactory, p3_2.e(base, sectionGap))

            // Both flags must agree. If isSubmitEnabled is true and isLoading is true, canSubmit
            // is false, so the button is disabled while it shows loading.
            val canSubmit = state.isSubmitEnabled && !loading
            val submitText = d3.g_2.c(composerFactory, R.string.update_password_page_submission_button)
            val submitting = state.isLoading
            PrimaryButton(
                onSubmitEnabled, canSubmit,
                submitText,
                p3_2.d(base, 1.0f),
                0.0f, 0L, null,
                submitting, AppColors.buttonBackground, AppColors.buttonContent, 0L,
                AppColors.buttonDisabled,
                composerFactory, 905972736, 48, 1136
            )
            // The column is closed here so the overlay becomes a later child of the root, not part
            // of the scrolling content.
            composerFactory.v()

            // Each branch opens and closes a group under its own key, and only the loading branch
            // emits the overlay node.
            if (loading) {
                composerFactory.P(182757860)
                // Spinner overlay; translucent where the form cannot be blurred
                val overlayModifier = a0.p_2.b(
                    fillModifier,
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S)
                        x0_2.b(
                            0.5f,
                            x0_2.f
                        )
                    else x0_2.k,
                    a2_2.a
                )
                val overlayPolicy = g0.n_2.d(x1.d_2.a_2.e, false)
                val overlayHash = composerFactory.n().hashCode()
                val overlayLocals = composerFactory.q()
                val overlayMaterialized = x1.i_2.c(composerFactory, overlayModifier)
                if (composerFactory.l() == null) {
                    t_2.c()
                }
                composerFactory.G()
                if (composerFactory.h()) {
                    composerFactory.w(constructor)
                } else {
                    composerFactory.s()
                }
                s5_2.c(composerFactory, overlayPolicy, setMeasurePolicy)
                s5_2.c(composerFactory, overlayLocals, setLocals)
                CompositeKeyUpdater.update(overlayHash, composerFactory, setKeyHash, composerFactory, applyKeyHash)
                s5_2.c(composerFactory, overlayMaterialized, setModifier)
                re_2.a(null, AppColors.accent, 0.0f, 0L, 0, 0.0f, composerFactory, 48, 61)
                // v closes the overlay node, then J closes the loading group.
                composerFactory.v()
                composerFactory.J()
            } else {
                composerFactory.P(183391159)
                composerFactory.J()
            }
            // Closes the root node opened at the start of the body.
            composerFactory.v()
        }
        else composerFactory.H()
    }
}
