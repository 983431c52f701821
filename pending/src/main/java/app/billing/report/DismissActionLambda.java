package app.billing.report;

import androidx.compose.runtime.e2_2;

import app.events4.DismissListener;
import moneycard.selection.MoneyCardSelectionView;

import je0.h0_2;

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
                    return h0_2.a;
                }
            case 1:
                ((e2_2) this.target).setValue(Boolean.FALSE);
                return h0_2.a;
            case 2:
                ((MoneyCardSelectionView) this.target).onDismiss();
                return h0_2.a;
            default:
                ((DismissListener) this.target).dismiss();
                return h0_2.a;
        }
    }

}
