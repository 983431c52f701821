package app.billing.report;

import androidx.compose.runtime.MutableState;

import app.events4.DismissListener;
import moneycard.selection.MoneyCardSelectionView;

import kotlin.Unit;

public final class DismissActionLambda implements ve0.a_2 {
    public final int kind;
    public final Object target;

    public DismissActionLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Kind 0 invokes an action, 1 sets a state to false, and 2 calls onDismiss. Every other
        // kind treats target as a DismissListener.
        switch (kind) {
            case 0:
                {
                    ((ve0.a_2) this.target).invoke();
                    return Unit.INSTANCE;
                }
            case 1:
                ((MutableState) this.target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                ((MoneyCardSelectionView) this.target).onDismiss();
                return Unit.INSTANCE;
            default:
                ((DismissListener) this.target).dismiss();
                return Unit.INSTANCE;
        }
    }

}
