/*
 * Runs a payment or credits action chosen by kind and returns Unit. Its constructor takes kind
 * first, then target and payload.
 */
package app.checkout;

import androidx.compose.runtime.MutableState;

import billing.credit2.AlvoraCreditsViewModelBase;

import com.alvora.tbapp.features.payments.models.Payment;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Kind 0 hands payload, as a Payment, to the Function1 in target. Other kinds need a
 * CreditsViewModelBase target and an MutableState payload.
 */
public final class PaymentActionHandler implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;
    public final /* synthetic */ Object payload;

    public PaymentActionHandler(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function1) this.target).invoke((Payment) this.payload);
                return Unit.INSTANCE;
            default:
                AlvoraCreditsViewModelBase creditsViewModelBase = (AlvoraCreditsViewModelBase) this.target;
                MutableState isEditFormOpen = (MutableState) this.payload;
                // Both flags are set on every call in this order, and neither depends on its
                // previous value, so repeat calls leave both true.
                creditsViewModelBase.setShouldShowJalroTecInfoDialog(true);
                isEditFormOpen.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
