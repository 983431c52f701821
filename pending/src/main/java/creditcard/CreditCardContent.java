package creditcard;

import androidx.compose.runtime.Composer;

import cf0.m_2;

import com.alvora.tbapp.features.cards.creditcard.CreditCardFragment;

import app.onboarding.OnBoardingActionHandler;

import app.creditcard.viewmodel.CreditCardViewModel2;

import app.ui.compose.CreditCardUiKt;

import kotlin.Unit;
import je0.k;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CreditCardContent implements Function2 {
    public final CreditCardFragment fragment;

    public CreditCardContent(CreditCardFragment fragment) {
        this.fragment = fragment;
    }

    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int intValue = (Integer) p1;
        m_2<Object>[] kPropertyArr = CreditCardFragment.bindingProperties;
        // Bit 0, and whether the low two bits differ from 2, go to composer.t. So 2 passes false
        // and 3 passes true. A false result takes the else branch.
        if (composer.t(intValue & 1, (intValue & 3) != 2)) {
            CreditCardFragment fragment = this.fragment;
            CreditCardViewModel2 viewModel = (CreditCardViewModel2) ((k) fragment.viewModelLazy).getValue();
            boolean changed = composer.D(this.fragment);
            Object next = composer.B();
            Composer.Companion.a empty = Composer.Companion.a;
            // A handler is rebuilt only when the fragment changed or nothing is stored yet, and is
            // then stored. Otherwise the stored instance is reused.
            if (changed || next == empty) {
                next = new OnBoardingActionHandler(this.fragment, 1);
                composer.u(next);
            }
            // Keep these two blocks in this order. Each reads back the value stored at its
            // position, so swapping them swaps the handlers.
            boolean changed2 = composer.D(this.fragment);
            Object next2 = composer.B();
            if (changed2 || next2 == empty) {
                next2 = new BackPressLambda(this.fragment, 0);
                composer.u(next2);
            }
            // The second handler is BackPressLambda kind 0, which presses back on the fragment's
            // activity.
            CreditCardUiKt.CreditCardScreen(viewModel, (Function0) next, (Function0) next2, composer, 0);
        } else {
            composer.H();
        }
        return Unit.INSTANCE;
    }
}
