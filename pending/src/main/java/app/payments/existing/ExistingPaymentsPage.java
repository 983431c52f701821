package app.payments.existing;

import androidx.compose.runtime.Composer;

import app.ui.compose2.ComposeUiUtilsKt;
import app.ui.form2.HeaderBarsKt;

import kotlin.Unit;

import payments.existing.ExistingPaymentsCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Title bar for the existing-payments page. Its header action is a DelayedAction of kind 0, which
 * calls the view model's onBackClicked.
 */
public final class ExistingPaymentsPage implements Function2 {
    public final ExistingPaymentsCallbacks viewModel;

    public ExistingPaymentsPage(final ExistingPaymentsCallbacks viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object integer) {
        final Composer composer = (Composer) composerArg;
        final int n = (Integer) integer;
        // When this check fails, composer.skipToGroupEnd() is called and no title bar is built.
        if (composer.shouldExecute((n & 3) != 0x2, n & 0x1)) {
            final String title = androidx.compose.ui.res.StringResources_androidKt.stringResource(com.alvora.tbapp.R.string.page_existing_payments_title, composer, 0);
            final ExistingPaymentsCallbacks viewModel = this.viewModel;
            // A new DelayedAction is stored through composer.updateRememberedValue() only when composer.changedInstance() reports
            // viewModel as changed or the stored value is the Composer.Companion.getEmpty() marker. Otherwise the
            // stored action is reused.
            final boolean changed = composer.changedInstance(viewModel);
            Object value = composer.rememberedValue();
            if (changed || value == Composer.Companion.getEmpty()) {
                value = new DelayedAction(viewModel, 0);
                composer.updateRememberedValue(value);
            }
            ComposeUiUtilsKt.drawTitleBar(null, title, 0.0f, HeaderBarsKt.headerAction(12, (Function0) value, false), null, null, null, composer, 0x0, 117);
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
