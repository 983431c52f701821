/*
 * Compose content lambda for the credit card screen that renders CreditCardUi with the fragment's
 * view model and two callbacks, or skips when the composer allows it. Both callbacks are cached in
 * the composition and rebuilt only when the fragment instance changes, so recompositions reuse the
 * same objects.
 */
package creditcard;

import androidx.compose.runtime.Composer;

import com.alvora.tbapp.features.cards.creditcard.CreditCardFragment;

import app.onboarding.OnBoardingActionHandler;

import app.creditcard.viewmodel.CreditCardViewModel;

import app.ui.compose.CreditCardUiKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CreditCardContent implements Function2 {
    public final CreditCardFragment fragment;

    public CreditCardContent(CreditCardFragment fragment) {
        this.fragment = fragment;
    }

    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // p1 must be an Integer holding the changed flags, or the cast throws.
        int intValue = (Integer) p1;
        // Bit 0, and whether the low two bits differ from 2, go to composer.shouldExecute. So 2 passes false
        // and 3 passes true. A false result takes the else branch.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            CreditCardFragment fragment = this.fragment;
            CreditCardViewModel viewModel = fragment.getViewModel();
            boolean changed = composer.changedInstance(this.fragment);
            // rememberedValue reads the next slot in order, so the two remember blocks must stay
            // in this sequence; this first slot holds an OnBoardingActionHandler built with kind
            // 1.
            Object next = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (changed || next == empty) {
                next = new OnBoardingActionHandler(this.fragment, 1);
                composer.updateRememberedValue(next);
            }
            boolean changed2 = composer.changedInstance(this.fragment);
            Object next2 = composer.rememberedValue();
            if (changed2 || next2 == empty) {
                // Kind 0 makes the callback trigger a back press on the fragment's activity.
                next2 = new BackPressLambda(this.fragment, 0);
                composer.updateRememberedValue(next2);
            }
            CreditCardUiKt.CreditCardUi(viewModel, (Function0) next, (Function0) next2, composer, 0);
        } else {
            // Skipping keeps the earlier output and the remembered callbacks as they are.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
