package app.payments.existing;

import androidx.compose.runtime.i3_2;

import je0.h0_2;

import payments.existing.ExistingPaymentsCallbacks;
import payments.existing.viewmodels.ExistingPaymentsViewModelBase;

import ve0.p_2;

/**
 * Passes the stored actions, enabled flag and view model back into ExistingPaymentsPageUi.
 */
public final class PaymentsToggleContent implements p_2 {
    public final ExistingPaymentsViewModelBase actions;
    public final boolean enabled;
    public final ExistingPaymentsCallbacks viewModel;

    public PaymentsToggleContent(final ExistingPaymentsViewModelBase actions, final boolean enabled, final ExistingPaymentsCallbacks viewModel, final int flags) {
        this.actions = actions;
        this.enabled = enabled;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object integer) {
        final androidx.compose.runtime.r_2 composer = (androidx.compose.runtime.r_2) composerArg;
        final int changed = i3_2.b(1);
        // This uses i3_2.b(1), unlike the i3_2.b(49) passed by the row and search-field wrappers.
        ExistingPaymentsPageUiKt.ExistingPaymentsPageUi(this.actions, this.enabled, this.viewModel, composer, changed);
        return h0_2.a;
    }
}
