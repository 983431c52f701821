/*
 * Wraps a composable call as a Kotlin Function2 that takes a Composer and an Integer. The page's
 * actions, enabled flag and callbacks are captured at construction, and each invoke renders
 * ExistingPaymentsPageUi again with exactly those values.
 */
package app.payments.existing;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import payments.existing.ExistingPaymentsCallbacks;
import payments.existing.viewmodels.ExistingPaymentsViewModelBase;

import kotlin.jvm.functions.Function2;

/**
 * Passes the stored actions, enabled flag and view model back into ExistingPaymentsPageUi.
 */
public final class PaymentsToggleContent implements Function2 {
    public final ExistingPaymentsViewModelBase actions;
    public final boolean enabled;
    public final ExistingPaymentsCallbacks viewModel;

    /**
     * All three fields are final, so every invoke reuses what was captured here; new values need a
     * new instance.
     */
    public PaymentsToggleContent(final ExistingPaymentsViewModelBase actions, final boolean enabled, final ExistingPaymentsCallbacks viewModel, final int flags) {
        this.actions = actions;
        this.enabled = enabled;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object integer) {
        // A first argument that is not a Composer throws ClassCastException, and the integer
        // argument is never read.
        final Composer composer = (Composer) composerArg;
        final int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // This uses RecomposeScopeImplKt.updateChangedFlags(1), unlike the RecomposeScopeImplKt.updateChangedFlags(49) passed by the row and search-field wrappers.
        ExistingPaymentsPageUiKt.ExistingPaymentsPageUi(this.actions, this.enabled, this.viewModel, composer, changed);
        return Unit.INSTANCE;
    }
}
