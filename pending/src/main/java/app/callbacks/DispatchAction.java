/*
 * One Function0 that picks its behaviour from the kind given at construction and casts the stored
 * target to the type that kind needs. Kind 0 hands a new OrderConfirmationJob for a view model to
 * h_2.c, and kind 1 calls f on the nav controller of a PasswordAuthFragment. Any other kind passes
 * g() plus 12 to c of a vl_2 target. Every branch returns Unit.INSTANCE.
 */
package app.callbacks;

import androidx.lifecycle.r1_2;

import app.orderconfirmation.OrderConfirmationJob;
import app.orderconfirmation.OrderConfirmationViewModel;

import app.lambdas.il_2;
import app.lambdas.vl_2;

import ralvolor.FragmentNavKt;

import com.alvora.tbapp.features.registration.password.PasswordAuthFragment;

import if0.h_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class DispatchAction implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * The target's type must match the kind, or the cast in invoke throws ClassCastException. Note
     * the argument order: object first, kind second.
     */
    public DispatchAction(final Object object, final int kind) {
        this.kind = kind;
        this.target = object;
    }

    @Override
    public final Object invoke() {
        final int kind = this.kind;
        final Object target = this.target;
        switch (kind) {
            case 0:
                final OrderConfirmationViewModel orderConfirmationViewModel = (OrderConfirmationViewModel) target;
                orderConfirmationViewModel.getClass();
                // The view model is passed both to r1_2.a and into the job; the other arguments to
                // h_2.c are two nulls and 3.
                h_2.c(r1_2.a(orderConfirmationViewModel), null, null, new OrderConfirmationJob(orderConfirmationViewModel, null), 3);
                return Unit.INSTANCE;
            case 1:
                final PasswordAuthFragment passwordAuthFragment = (PasswordAuthFragment) target;
                cf0.m_2<Object>[] delegatedProperties = PasswordAuthFragment.delegatedProperties;
                FragmentNavKt.findNavController(passwordAuthFragment).f();
                return Unit.INSTANCE;
            default:
                final vl_2 state = (vl_2) target;
                // The step is skipped when il_2.r returns true. StepBackAction uses the same check
                // the opposite way and subtracts 12, so g() of 24 gives 36 here and 12 there.
                if (!il_2.r(state)) {
                    state.c(state.g() + 12);
                }
                return Unit.INSTANCE;
        }
    }
}
