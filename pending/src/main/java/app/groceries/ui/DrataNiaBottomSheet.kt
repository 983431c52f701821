package app.groceries.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.alvora.tbapp.features.order.models.ErrorType
import app.callbacks.ValueChangeCallback
import app.common.compose.textStyle
import app.dratania.BaseDrataNiaViewModel
import app.lambdas.xc_2

fun RepCodeBsTextField(
    textInput: n3.i0_2,
    onValueChange: (n3.i0_2) -> Unit,
    enabled: Boolean,
    composer: Composer,
    flags: Int,
) {
    val restartComposer = composer.startRestartGroup(-5562983)
    // For textInput the dirty bits add 4 when it changed and 2 when it did not; for enabled they
    // add 256 or 128. onValueChange is never compared.
    val dirty = flags or (if (restartComposer.changed(textInput)) 4 else 2) or
        (if (restartComposer.changed(enabled)) 256 else 128)
    if (restartComposer.t(dirty and 1, (dirty and 0x93) != 146)) {
        // Created once and reused, so the focus block and the modifier refer to the same
        // requester.
        var rememberedFocusRequester = restartComposer.rememberedValue()
        if (rememberedFocusRequester === Composer.Empty) {
            rememberedFocusRequester = c2.d0_2()
            restartComposer.updateRememberedValue(rememberedFocusRequester)
        }
        val focusRequester = rememberedFocusRequester as c2.d0_2
        var requestFocus = restartComposer.rememberedValue()
        if (requestFocus === Composer.Empty) {
            // Focus the field once when it enters the composition
            val block: suspend if0.h0_2.() -> Unit = { c2.d0_2.a(focusRequester) }
            requestFocus = block
            restartComposer.updateRememberedValue(requestFocus)
        }
        androidx.compose.runtime.e1_2.d(restartComposer, Unit, requestFocus as suspend if0.h0_2.() -> Unit)
        // The border colour follows enabled, and enabled is part of the dirty bits, so a change to
        // enabled alone recomposes the field.
        val textFieldModifier = a0.v_2.a(
            g0.p3_2.e(
                g0.u2_2.h(g0.p3_2.d(c2.g0_2.a(x1.j_2.a_2, focusRequester), 1.0f), 16f, 0.0f, 2),
                44f,
            ),
            1f,
            if (enabled) MenuColors.borderActive else MenuColors.borderInactive,
            o0.h_2.b(12f),
        )
        val keyboardOptions = p0.z1_2(3, 0, 123)
        val fieldTextStyle = textStyle(0, 28, MenuColors.textPrimary, w3.u_2.d(14))
        var onInputChange = restartComposer.rememberedValue()
        if (onInputChange === Composer.Empty) {
            onInputChange = ValueChangeCallback(onValueChange, 1)
            restartComposer.updateRememberedValue(onInputChange)
        }
        p0.r_2.b(
            textInput,
            onInputChange as (n3.i0_2) -> Unit,
            textFieldModifier,
            true,
            fieldTextStyle,
            keyboardOptions,
            null,
            true,
            0,
            0,
            null,
            null,
            null,
            null,
            q1.k.b(2015647062, RepCodeDecorationBox(textInput, enabled, onValueChange), restartComposer),
            restartComposer,
            (dirty and 0xe) or 0x6180c00,
            196608,
            32400,
        )
    } else {
        restartComposer.skipToGroupEnd()
    }
    // Registers a re-run with the same arguments and the original flags.
    restartComposer.endRestartGroup()?.updateScope(RepCodeBsTextFieldRestart(textInput, onValueChange, enabled, flags))
}

fun errorDialog(
    viewModel: BaseDrataNiaViewModel?,
    errorType: ErrorType,
    onDismissRequest: () -> Unit,
    composer: Composer,
    flags: Int,
) {
    val restartComposer = composer.startRestartGroup(1646714275)
    // errorType is compared by ordinal: 32 when it changed, 16 when not. The viewModel bits are
    // always set to 2.
    var dirty = flags or 2 or (if (restartComposer.changed(errorType.ordinal)) 32 else 16)
    // When the caller sets the 0x180 bits itself they are kept. With flags 384, dismissFlags below
    // is 384, never 256.
    if ((flags and 0x180) == 0) {
        dirty = dirty or (if (restartComposer.changedInstance(onDismissRequest)) 256 else 128)
    }
    val resolvedViewModel: BaseDrataNiaViewModel?
    if (restartComposer.t(dirty and 1, (dirty and 0x93) != 146)) {
        restartComposer.startDefaults()
        val defaultsDirty: Int
        // The passed viewModel is used only when bit 0 of flags is set and the defaults are still
        // valid. Otherwise one is resolved, even if the argument is non-null.
        if ((flags and 1) != 0 && !restartComposer.defaultsInvalid) {
            restartComposer.skipToGroupEnd()
            defaultsDirty = dirty and 0xe.inv()
            resolvedViewModel = viewModel
        } else {
            // Resolve the view model from the current view model store owner
            restartComposer.startReplaceGroup(-1614864554)
            // Throws when no ViewModelStoreOwner is in scope.
            val owner = r6.a_2.a(restartComposer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras = oh0.a_2.a(owner)
            val koinScope = wg0.d_2.a(restartComposer)
            val resolved = oh0.b_2.a(
                BaseDrataNiaViewModel::class,
                owner.viewModelStore,
                extras,
                koinScope,
            )
            restartComposer.endReplaceGroup()
            resolvedViewModel = resolved as BaseDrataNiaViewModel
            defaultsDirty = dirty and 0xe.inv()
        }
        restartComposer.endDefaults()
        val lifecycleOwner = restartComposer.consume(o6.j_2.a)
        val sheetState = xc_2.f(null, restartComposer, 6, 2)
        // The input and message states are created once and survive recomposition. They are lost
        // only when this leaves the composition.
        var rememberedInput = restartComposer.rememberedValue()
        if (rememberedInput === Composer.Empty) {
            rememberedInput = androidx.compose.runtime.a5_2.g(n3.i0_2(null, 0L, 7))
            restartComposer.updateRememberedValue(rememberedInput)
        }
        val codeInput = rememberedInput as MutableState<n3.i0_2>
        var rememberedMessage = restartComposer.rememberedValue()
        if (rememberedMessage === Composer.Empty) {
            rememberedMessage = androidx.compose.runtime.a5_2.g("")
            restartComposer.updateRememberedValue(rememberedMessage)
        }
        val message = rememberedMessage as MutableState<String>
        val ownersChanged = restartComposer.changedInstance(resolvedViewModel) or
            restartComposer.changedInstance(lifecycleOwner)
        val dismissFlags = defaultsDirty and 0x380
        // 256 means onDismissRequest was reported changed. Together with a new view model or
        // lifecycle owner, it rebuilds the events block so the block captures the current values.
        val effectChanged = (dismissFlags == 256) or ownersChanged
        var eventsEffect = restartComposer.rememberedValue()
        if (effectChanged || eventsEffect === Composer.Empty) {
            val effect = RepCodeEventsEffect(resolvedViewModel, lifecycleOwner, onDismissRequest, message, null)
            restartComposer.updateRememberedValue(effect)
            eventsEffect = effect
        }
        androidx.compose.runtime.e1_2.d(restartComposer, Unit, eventsEffect as suspend if0.h0_2.() -> Unit)
        val dismissChanged = dismissFlags == 256
        var onDismiss = restartComposer.rememberedValue()
        if (dismissChanged || onDismiss === Composer.Empty) {
            onDismiss = DismissHandler(onDismissRequest)
            restartComposer.updateRememberedValue(onDismiss)
        }
        val cornerRadius = 16f
        // Only the top two corners are rounded, 16 each; the bottom edge is square.
        val sheetShape = o0.h_2.d(cornerRadius, cornerRadius, 0.0f, 0.0f, 12)
        val containerColor = e2.x0_2.f
        val content = q1.k.b(
            -1370949883,
            RepCodeSheetContent(resolvedViewModel, errorType, codeInput, message),
            restartComposer,
        )
        xc_2.a(
            onDismiss as () -> Unit,
            null,
            sheetState,
            0.0f,
            false,
            sheetShape,
            containerColor,
            0L,
            0.0f,
            0L,
            RepCodeSheetDefaults.dragHandle,
            null,
            null,
            content,
            restartComposer,
            1572864,
            3078,
            7066,
        )
    } else {
        restartComposer.skipToGroupEnd()
        resolvedViewModel = viewModel
    }
    // Records the resolved view model, not the argument, for the restart.
    restartComposer.endRestartGroup()?.updateScope(ErrorDialogRestart(resolvedViewModel, errorType, onDismissRequest, flags))
}
