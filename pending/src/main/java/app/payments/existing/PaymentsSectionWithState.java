/*
 * Wraps a composable call as a Kotlin Function2 that takes a Composer and an Integer. The
 * constructor captures the search field's inputs, and each invoke forwards them unchanged to
 * ExistingPaymentsPageUiKt.SearchTextField together with the given composer.
 */
package app.payments.existing;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import c2.d0_2;

import kotlin.Unit;

import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Passes the text state, sheet controller, focus state and content callback to SearchTextField.
 */
public final class PaymentsSectionWithState implements Function2 {
    public final TextFieldValue state;
    public final Function1 content;
    public final d0_2 sheetController;
    public final c2.r_2 focusState;

    /**
     * The four fields are final and set once here, so every invoke passes the same values;
     * changing any of them needs a new instance.
     */
    public PaymentsSectionWithState(final TextFieldValue state, final d0_2 sheetController, final c2.r_2 focusState, final Function1 content, final int flags) {
        this.state = state;
        this.sheetController = sheetController;
        this.focusState = focusState;
        this.content = content;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object integer) {

        // The first argument must be a Composer, or the cast throws ClassCastException.
        final Composer composer = (Composer) composerArg;
        final int changed = RecomposeScopeImplKt.updateChangedFlags(49);
        // The last argument is always RecomposeScopeImplKt.updateChangedFlags(49); the incoming integer is not read.
        ExistingPaymentsPageUiKt.SearchTextField(this.state, this.sheetController, this.focusState, this.content, composer, changed);
        return Unit.INSTANCE;
    }
}
