package app.billing.report;

import androidx.compose.runtime.MutableState;

import app.events4.DismissListener;
import moneycard.selection.MoneyCardSelectionView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissActionLambda implements Function0 {
    public final int kind;
    public final Object target;

    public DismissActionLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Kind 0 invokes an action, 1 sets a state to false, and 2 calls dismiss on the money-card view. Every other
        // kind treats target as a DismissListener.
        switch (kind) {
            case 0:
                {
                    ((Function0) this.target).invoke();
                    return Unit.INSTANCE;
                }
            case 1:
                ((MutableState) this.target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                ((MoneyCardSelectionView) this.target).dismiss();
                return Unit.INSTANCE;
            default:
                ((DismissListener) this.target).dismiss();
                return Unit.INSTANCE;
        }
    }

}
