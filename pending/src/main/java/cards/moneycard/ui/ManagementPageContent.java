package cards.moneycard.ui;

import androidx.compose.runtime.Composer;

import app.ui.compose2.ComposeUiUtilsKt;

import app.ui.form2.HeaderBarsKt;

import callbacks.PresenterAction;

import com.alvora.tbapp.R;

import common.Unit;

import functions.Function0;

import functions.Function2;

import moneycard2.MoneyCardActionCallback;

import res.StringResolver;

/**
 * Title bar for the money card management page. Its icon button runs an action built from
 * presenter, with zero padding.
 */
public final class ManagementPageContent implements Function2 {
    public final MoneyCardActionCallback presenter;

    public ManagementPageContent(MoneyCardActionCallback presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object flags) {
        final Composer composer = (Composer) composerArg;
        // Skip the body when the composer reports nothing relevant changed
        if (composer.t(((Integer) flags).intValue() & 1, (((Integer) flags).intValue() & 3) != 2)) {
            String title = StringResolver.getString(composer, R.string.page_money_card_management_title);
            float padding = 0;
            MoneyCardActionCallback presenter = this.presenter;
            boolean changed = composer.D(presenter);
            Object value = composer.B();
            // The click action is rebuilt only when changed is true or the cached value is
            // Composer.a_2.a. Otherwise the earlier Function0 instance is reused.
            if (changed || value == Composer.a_2.a) {
                value = new PresenterAction(presenter, 1);
                composer.u(value);
            }
            HeaderBarsKt.drawTitleBar(null, title, padding, ComposeUiUtilsKt.iconButton(12, (Function0) value, false), null, null, null, composer, 384, 113);
        } else {
            composer.H();
        }
        return Unit.INSTANCE;
    }
}
