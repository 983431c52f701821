/*
 * Draws the top bar for the card delivery screen. It picks a title string from the card state in
 * the fragment arguments and shows it in HeaderBarsKt.TopBar, with a navigation icon whose click
 * action wraps the stored callback. The ClickAction is kept in a composer slot, so it is rebuilt
 * only when the callback changes. When t says the body need not run, H is called instead.
 */
package app.cards.delivery;

import androidx.compose.runtime.Composer;

import com.alvora.tbapp.features.cards.moneycard.management.RequestCardState;

import ralvolor.ClickAction;

import kotlin.Unit;

import moneycard2.MoneyCardIndexCallback;

import moneycard.management.AddressCardDeliveryFragmentArgs;

import app.ui.form2.HeaderBarsKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

import app.ui.compose2.ComposeUiUtilsKt;

import d3.g_2;

public final class CardDeliveryErrorContent implements Function2 {
    public final AddressCardDeliveryFragmentArgs $cardRequest;
    public final MoneyCardIndexCallback $deliveryAddress;

    public CardDeliveryErrorContent(AddressCardDeliveryFragmentArgs addressCardDeliveryFragmentArgs, MoneyCardIndexCallback moneyCardIndexCallback) {
        this.$cardRequest = addressCardDeliveryFragmentArgs;
        this.$deliveryAddress = moneyCardIndexCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composerFactory = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // t receives bit 0 of the flags and whether the low two bits differ from 2. Flags 2 give
        // false for the second argument, and flags 3 give true.
        if (composerFactory.t(intValue & 1, (intValue & 3) != 2)) {
            // Only RequestCardState.DEFECTED selects the defected title. Every other state,
            // including null, gets the lost title.
            String title = g_2.c(composerFactory, this.$cardRequest.cardState == RequestCardState.DEFECTED ? com.alvora.tbapp.R.string.page_address_card_delivery_defected_title : com.alvora.tbapp.R.string.page_address_card_delivery_lost_title);
            MoneyCardIndexCallback moneyCardIndexCallback = this.$deliveryAddress;
            boolean changed = composerFactory.D(moneyCardIndexCallback);
            Object rememberedValue = composerFactory.B();
            // A new ClickAction is built and stored only when D reports the callback changed or
            // the slot still holds Composer.a_2.a. Otherwise the stored one is reused.
            if (changed || rememberedValue == Composer.a_2.a) {
                rememberedValue = new ClickAction(moneyCardIndexCallback, 1);
                composerFactory.u(rememberedValue);
            }
            // The cached ClickAction is cast to Function0 and handed to navigationIcon along with
            // 12 and false. The title is TopBar's second argument, and the trailing 0 and 117 are
            // passed unchanged.
            HeaderBarsKt.TopBar(null, title, 0.0f, ComposeUiUtilsKt.navigationIcon(12, (Function0) rememberedValue, false), null, null, null, composerFactory, 0, 117);
        } else {
            composerFactory.H();
        }
        return Unit.INSTANCE;
    }
}
