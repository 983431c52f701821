package app.otl;

import androidx.compose.runtime.Composer;

import kotlin.reflect.KProperty;

import com.alvora.tbapp.features.cards.moneycard.otl.OTLFragment;

import kotlin.Unit;
import je0.k;

import otlcard.OtlViewModel;

import otlscreen.OtlScreenKt;

import terms.TermsViewModel;

import kotlin.jvm.functions.Function2;

/**
 * Hosts OtlScreen for the given OTLFragment. Each invoke reads the fragment's terms and OTL view
 * models and its args again, and passes the fragment itself along.
 */
public final class OtlFragmentContent implements Function2 {
    public final OTLFragment fragment;

    public OtlFragmentContent(OTLFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer)obj2;
        KProperty<Object>[] delegatedProperties = OTLFragment.$delegatedProperties;
        // The screen is built only when this guard on the incoming flag bits passes. Otherwise
        // only composer.H() is called.
        if (composer.t(intValue & 1, (intValue & 3) != 2)) {
             OTLFragment fragment = this.fragment;
             OtlScreenKt.OtlScreen((TermsViewModel) ((k)fragment.termsViewModel).getValue(),
                    (OtlViewModel)((k)fragment.otlViewModel).getValue(),
                    (OtlFragmentArgs) fragment.args.getValue(),
                    fragment,
                    composer,
                    0);
        } else {
            composer.H();
        }
        return Unit.INSTANCE;
    }
}
