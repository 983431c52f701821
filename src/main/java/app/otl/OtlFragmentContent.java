/*
 * Composable content for the OTL screen. Each time it runs, it reads the terms view model, the OTL
 * view model and the args from the fragment, and passes them together with the fragment itself to
 * OTLUiKt.OTLUi.
 */
package app.otl;

import androidx.compose.runtime.Composer;

import kotlin.reflect.KProperty;

import com.alvora.tbapp.features.cards.moneycard.otl.OTLFragment;

import kotlin.Unit;
import app.moneycard.limits.OTLUiKt;

import kotlin.jvm.functions.Function2;

public final class OtlFragmentContent implements Function2 {
    public final OTLFragment fragment;

    public OtlFragmentContent(OTLFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer)obj2;
        // The screen is built only when this guard on the incoming flag bits passes. Otherwise
        // only composer.skipToGroupEnd() is called.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
             OTLFragment fragment = this.fragment;
             // The three getters are called on every execution rather than cached here. The last
             // argument, 0, is passed as fixed flags.
             OTLUiKt.OTLUi(fragment.getTermsViewModel(),
                    fragment.getOtlViewModel(),
                    fragment.getArgs(),
                    fragment,
                    composer,
                    0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
