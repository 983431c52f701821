package app.cards.delivery;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import app.moneycard4.MoneyCardViewModel;

import moneycard.management.AddressCardDeliveryFragmentArgs;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import app.painter.c0_2;

import app.lambdas.yh_2;

/**
 * Wraps AddressScreenLambda in a yh_2 container. The lambda gets the captured title and subtitle
 * states, view model and request.
 */
public final class ScaffoldContent implements Function2 {
    public final MoneyCardViewModel $addressState;
    public final AddressCardDeliveryFragmentArgs $request;
    public final MutableState $subtitleStyle;
    public final MutableState $titleStyle;

    /**
     * The arguments come in a different order than the fields: the two MutableState states first, then the
     * view model and the request.
     */
    public ScaffoldContent(MutableState mutableState, MutableState mutableState2, MoneyCardViewModel moneyCardViewModel, AddressCardDeliveryFragmentArgs addressCardDeliveryFragmentArgs) {
        this.$request = addressCardDeliveryFragmentArgs;
        this.$addressState = moneyCardViewModel;
        this.$titleStyle = mutableState;
        this.$subtitleStyle = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composerFactory = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        if (composerFactory.t(intValue & 1, (intValue & 3) != 2)) {
            // AddressScreenLambda takes title state, subtitle state, view model, request, in that
            // order. Swapping the two MutableState values swaps the styles.
            yh_2.a(c0_2.a(x1.j_2.a_2.a, 12, null, false, 0L, 0L, 30), null, 0L, 0L, 0.0f, 0.0f, null, q1.k.b(1722339640, new AddressScreenLambda(this.$titleStyle, this.$subtitleStyle, this.$addressState, this.$request), composerFactory), composerFactory, 12582918, 126);
        } else {
            composerFactory.H();
        }
        return Unit.INSTANCE;
    }
}
