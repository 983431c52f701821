package app.payments.existing;

import androidx.compose.runtime.i3_2;

import c2.d0_2;

import je0.h0_2;

import n3.i0_2;

import ve0.l_2;
import ve0.p_2;

/**
 * Passes the text state, sheet controller, focus state and content callback to SearchTextField.
 */
public final class PaymentsSectionWithState implements p_2 {
    public final i0_2 state;
    public final l_2 content;
    public final d0_2 sheetController;
    public final c2.r_2 focusState;

    public PaymentsSectionWithState(final i0_2 state, final d0_2 sheetController, final c2.r_2 focusState, final l_2 content, final int flags) {
        this.state = state;
        this.sheetController = sheetController;
        this.focusState = focusState;
        this.content = content;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object integer) {

        final androidx.compose.runtime.r_2 composer = (androidx.compose.runtime.r_2) composerArg;
        final int changed = i3_2.b(49);
        // The last argument is always i3_2.b(49); the incoming integer is not read.
        ExistingPaymentsPageUiKt.SearchTextField(this.state, this.sheetController, this.focusState, this.content, composer, changed);
        return h0_2.a;
    }
}
