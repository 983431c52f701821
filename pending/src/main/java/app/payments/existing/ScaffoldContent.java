/*
 * Composable lambda that builds the page body. It calls yh_2.a with a modifier from p3_2.d(...,
 * 1.0f), the long x0_2.f as background, and a content lambda made by q1.k.b around a new
 * ExistingPaymentsBody. That body receives all seven captured values unchanged.
 */
package app.payments.existing;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.MutableState;

import sdk.init.x0_2;

import app.ui.shared.p3_2;

import app.lambdas.yh_2;

import kotlin.Unit;

import payments.existing.ExistingPaymentsCallbacks;
import payments.existing.viewmodels.ExistingPaymentsViewModelBase;

import v1.v_2;

import kotlin.jvm.functions.Function2;

public final class ScaffoldContent implements Function2 {
    public final ExistingPaymentsCallbacks viewModel;
    public final ExistingPaymentsViewModelBase actions;
    public final MutableState replaceState;
    public final MutableState appendState;
    public final MutableState enabledState;
    public final MutableState loadingState;
    public final v_2 modifier;

    /**
     * Parameter order differs from field order: actions comes before viewModel, so callers must
     * pass the two in this order.
     */
    public ScaffoldContent(final ExistingPaymentsViewModelBase actions, final ExistingPaymentsCallbacks viewModel, final MutableState replaceState, final MutableState appendState, final MutableState enabledState, final MutableState loadingState, final v_2 modifier) {
        this.actions = actions;
        this.viewModel = viewModel;
        this.replaceState = replaceState;
        this.appendState = appendState;
        this.enabledState = enabledState;
        this.loadingState = loadingState;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object integer) {
        final Composer composer = (Composer) composerArg;
        final int n = (Integer) integer;
        // When this check fails, only composer.skipToGroupEnd() runs and no body is created.
        if (composer.shouldExecute((n & 3) != 0x2, n & 0x1)) {
            // Read from x0_2.f on each executed call instead of being captured at construction.
            final long background = x0_2.f;
            // A new ExistingPaymentsBody is created on every executed invocation and passed to
            // q1.k.b together with the constant -483406456 and the composer.
            yh_2.a(p3_2.d(x1.j_2.a_2.a, 1.0f), null, background, 0L, 0.0f, 12, null, q1.k.b(-483406456, new ExistingPaymentsBody(this.actions, this.viewModel, this.replaceState, this.appendState, this.enabledState, this.loadingState, this.modifier), composer), composer, 12779910, 90);
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
