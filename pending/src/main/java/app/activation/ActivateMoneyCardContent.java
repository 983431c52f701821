/*
 * Renders the money card activation screen for a fragment inside Compose. On each run that is not
 * skipped, it keeps three objects in remembered slots: two effects built from the fragment and a
 * back callback. It then passes the fragment's view model and that callback to
 * CardActivationScreensKt.CardActivationRoute. Each of the three objects is rebuilt only when the
 * composer reports a different fragment instance or the slot is still empty, so the same objects
 * are reused across recompositions.
 */
package app.activation;

import androidx.compose.runtime.e1_2;
import androidx.compose.runtime.Composer;

import com.alvora.tbapp.features.cards.moneycard.add.ActivateMoneyCardFragment;
import com.alvora.tbapp.features.cards.moneycard.add.ActivateMoneyCardFragment.EventsEffect;
import com.alvora.tbapp.features.cards.moneycard.add.ActivateMoneyCardFragment.StartupEffect;

import app.moneycard.activation.ActivateMoneyCardBaseViewModel;
import app.ui.screen.CardActivationScreensKt;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActivateMoneyCardContent implements Function2 {
    public final ActivateMoneyCardFragment fragment;

    public ActivateMoneyCardContent(ActivateMoneyCardFragment activateMoneyCardFragment) {
        this.fragment = activateMoneyCardFragment;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int changed = (Integer) o1;
        // Example: changed 2 gives (2 & 3) != 2 as false and bit 0 as 0, so when shouldExecute
        // declines, the group is skipped with skipToGroupEnd.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Unit key = Unit.INSTANCE;
            ActivateMoneyCardFragment activateMoneyCardFragment = this.fragment;
            boolean fragmentChanged = composer.changedInstance(activateMoneyCardFragment);
            // Remembered slots are read in call order, so these three reads must keep this
            // sequence and count on every run to line up with their stored values.
            Object eventsEffect = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (fragmentChanged || eventsEffect == empty) {
                eventsEffect = new EventsEffect(activateMoneyCardFragment, null);
                composer.updateRememberedValue(eventsEffect);
            }
            // Both effect calls get the same constant key, Unit.INSTANCE.
            e1_2.d(composer, key, (Function2) eventsEffect);
            boolean fragmentChanged2 = composer.changedInstance(activateMoneyCardFragment);
            Object startupEffect = composer.rememberedValue();
            if (fragmentChanged2 || startupEffect == empty) {
                startupEffect = new StartupEffect(activateMoneyCardFragment, null);
                composer.updateRememberedValue(startupEffect);
            }
            e1_2.d(composer, key, (Function2) startupEffect);
            // Lazy.getValue creates the view model on the first read and returns that same
            // instance afterwards.
            ActivateMoneyCardBaseViewModel viewModel = (ActivateMoneyCardBaseViewModel) ((Lazy) activateMoneyCardFragment.viewModel$delegate).getValue();
            boolean fragmentChanged3 = composer.changedInstance(activateMoneyCardFragment);
            Object onBack = composer.rememberedValue();
            if (fragmentChanged3 || onBack == empty) {
                onBack = new io.intercom.android.sdk.identity.c_2(activateMoneyCardFragment, 2);
                composer.updateRememberedValue(onBack);
            }
            CardActivationScreensKt.CardActivationRoute(viewModel, (Function0) onBack, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
