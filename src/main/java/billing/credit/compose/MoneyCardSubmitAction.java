/*
 * Restart lambda for the load-credit result screen. Called with a Composer, it renders
 * LoadCreditResult again using the captured view model, card, JalroTec flag, label and dismiss
 * listener, in that argument order.
 */
package billing.credit.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import billing.credit2.AlvoraCreditsViewModel;

import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentMoneyCard;

import app.events4.DismissListener;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class MoneyCardSubmitAction implements Function2 {

    public final String label;
    public final DismissListener dismissListener;
    public final MobilePaymentMoneyCard card;
    public final boolean jalroTec;
    public final AlvoraCreditsViewModel viewModel;

    /**
     * The changed argument is accepted but not stored; invoke computes its own flags.
     */
    public MoneyCardSubmitAction(
            AlvoraCreditsViewModel viewModel,
            MobilePaymentMoneyCard card,
            boolean jalroTec,
            String label,
            DismissListener dismissListener,
            int changed
    ) {
        this.viewModel = viewModel;
        this.card = card;
        this.jalroTec = jalroTec;
        this.label = label;
        this.dismissListener = dismissListener;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // changedArg is ignored. The flags are always RecomposeScopeImplKt.updateChangedFlags(1), so every invocation renders
        // LoadCreditResult the same way.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1); // changed flags for the restarted call
        // The composer received as the first argument is forwarded unchanged, so the content is
        // emitted into the caller's composition.
        LoadCreditResultUiKt.LoadCreditResult(
                viewModel, card, jalroTec, label,
                dismissListener, composer, flags);
        return Unit.INSTANCE;
    }
}
