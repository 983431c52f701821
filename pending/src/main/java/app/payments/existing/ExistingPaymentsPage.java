package app.payments.existing;

import app.ui.compose2.ComposeUiUtilsKt;
import app.ui.form2.HeaderBarsKt;

import je0.h0_2;

import payments.existing.ExistingPaymentsCallbacks;

import ve0.a_2;
import ve0.p_2;

/**
 * Title bar for the existing-payments page. Its header action is a DelayedAction of kind 0, which
 * calls the view model's onBackClicked.
 */
public final class ExistingPaymentsPage implements p_2 {
    public final ExistingPaymentsCallbacks viewModel;

    public ExistingPaymentsPage(final ExistingPaymentsCallbacks viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object integer) {
        final androidx.compose.runtime.r_2 composer = (androidx.compose.runtime.r_2) composerArg;
        final int n = (Integer) integer;
        // When this check fails, composer.H() is called and no title bar is built.
        if (composer.t(n & 0x1, (n & 3) != 0x2)) {
            final String title = d3.g_2.c(composer, com.alvora.tbapp.R.string.page_existing_payments_title);
            final ExistingPaymentsCallbacks viewModel = this.viewModel;
            // A new DelayedAction is stored through composer.u() only when composer.D() reports
            // viewModel as changed or the stored value is the r_2.a_2.a marker. Otherwise the
            // stored action is reused.
            final boolean changed = composer.D(viewModel);
            Object value = composer.B();
            if (changed || value == androidx.compose.runtime.r_2.a_2.a) {
                value = new DelayedAction(viewModel, 0);
                composer.u(value);
            }
            ComposeUiUtilsKt.drawTitleBar(null, title, 0.0f, HeaderBarsKt.headerAction(12, (a_2) value, false), null, null, null, composer, 0x0, 117);
            return h0_2.a;
        }
        composer.H();
        return h0_2.a;
    }
}
