/*
 * Kotlin Function0 that picks its work from kind. With 0, it sets a MutableState target to false.
 * With 1, it calls refresh on a PaymentMethodsViewModelBase target. With any other value, it
 * invokes target as a Function0. Every path returns Unit.INSTANCE.
 */
package editaddress;

import androidx.compose.runtime.MutableState;

import app.mobilepayment.restaurants.PaymentMethodsViewModelBase;

public final class DismissAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;

    public DismissAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;

        // kind and target must agree; a mismatched pair fails with ClassCastException at the cast.
        switch (kind) {
            case 0:
                var mutable = (MutableState) target;
                mutable.setValue(false);
                break;

            case 1:
                var viewModel = (PaymentMethodsViewModelBase) target;
                viewModel.refresh();
                break;

            // Covers every kind other than 0 and 1, negatives included.
            default:
                var function = (kotlin.jvm.functions.Function0) target;
                function.invoke();
                break;
        }

        return kotlin.Unit.INSTANCE;
    }
}
