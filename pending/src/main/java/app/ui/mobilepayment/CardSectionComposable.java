/*
 * Composable callback that renders MobilePaymentRestaurantsCompose with the view model, data and
 * config captured at construction.
 */
package app.ui.mobilepayment;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.location.helper.LocationHelper;
import app.mobilepayment.restaurants.PaymentMethodsViewModelBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CardSectionComposable implements Function2 {
    public final PaymentMethodsViewModelBase viewModel;
    public final LocationHelper data;
    public final MobilePaymentConfig config;

    public CardSectionComposable(PaymentMethodsViewModelBase viewModel, LocationHelper data, MobilePaymentConfig config, int i) {
        this.viewModel = viewModel;
        this.data = data;
        this.config = config;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer, and the composable content is emitted into it.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The recomposition flags come from updateChangedFlags applied to the constant 1, so the
        // same value is passed down on every call.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        MobilePaymentRestaurantsComposeKt.MobilePaymentRestaurantsCompose(this.viewModel, this.data, this.config, composer, flags);
        return Unit.INSTANCE;
    }
}
