/*
 * Composable toolbar for money card activation. It loads the toolbar title string, remembers a
 * GuardedAction built from the presenter and onClick, and draws an icon title bar whose arrow
 * button runs that action. The body can be skipped when the composer allows it.
 */
package app.ui.screen;

import androidx.compose.runtime.Composer;

import app.debug.screens.GuardedAction;
import app.ui.compose2.ComposeUiUtilsKt;
import app.ui.form2.HeaderBarsKt;
import com.alvora.tbapp.R;
import moneycard.ActivateMoneyCardUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActivateMoneyCardToolbar implements Function2 {

    public final ActivateMoneyCardUiState presenter;
    public final Function0 onClick;

    public ActivateMoneyCardToolbar(ActivateMoneyCardUiState presenter, Function0 onClick) {
        this.presenter = presenter;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object o0, Object o1) {
        Composer composer = (Composer) o0;
        // The first argument is false only when the low two bits equal 2. For example, flags 2
        // permit a skip and flags 3 force the body to run.
        if (composer.shouldExecute(((((Integer) o1).intValue() & 3) != 2), (((Integer) o1).intValue() & 1))) {
            String title = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.page_activate_money_card_toolbar_title, composer, 0);
            boolean changedPresenter = composer.changed(presenter);
            boolean changedOnClick = composer.changed(onClick);
            Object rememberedValue = composer.rememberedValue();
            // The non-short-circuit | runs composer.changed for both values on every pass. A new
            // GuardedAction is built only when either result is true or the slot holds
            // Composer.Empty.
            if ((changedPresenter | changedOnClick) || rememberedValue == Composer.Companion.getEmpty()) {
                // GuardedAction gets kind 1 plus both captured values. The remembered instance
                // survives recompositions while neither input changes, so the button keeps the
                // same click object.
                rememberedValue = new GuardedAction(1, presenter, onClick);
                composer.updateRememberedValue(rememberedValue);
            }
            // The remembered value is cast to Function0 and serves as the arrow button's click
            // action.
            HeaderBarsKt.drawIconTitleBar(null, title, 5, ComposeUiUtilsKt.iconButton(com.alvora.tbapp.R.drawable.ic_arrow_right_pie, (Function0) rememberedValue, true), null, null, composer, 384, 49);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
