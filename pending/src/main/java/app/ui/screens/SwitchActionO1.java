/*
 * Function0 whose action is chosen by variant. Variant 0 reads the packed long from a state
 * holding d2.d_2 and returns a new d2.d_2 built from the same bits. Variant 1 sends
 * UpdateButtonLoader(0) to the shopping cart view model. Variant 2 opens
 * MoneyCardsManagementActivity. Every other variant writes null into a MutableState.
 */
package app.ui.screens;

import android.content.Intent;

import androidx.compose.runtime.State;

import com.alvora.tbapp.features.cards.moneycard.MoneyCardsManagementActivity;
import com.alvora.tbapp.features.mobilepayment.token.cashiercodeperuser.GalnoRaPerUserFragment;
import com.alvora.tbapp.features.shoppingcart.views.ShoppingCartFragment;

import shoppingcart.events.CartEvent;

public final class SwitchActionO1 implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final Object target;

    public SwitchActionO1(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    m5_2 state = (m5_2) this.target;
                    y.p_2 converter = OffsetAnimation.converter;
                    long packed = ((d2.d_2) state.getValue()).a;
                    // The returned object is a new instance, but it holds the same packed long as
                    // the state's current value.
                    return new d2.d_2(packed);
                }
            case 1:
                {
                    ShoppingCartFragment shoppingCartFragment = (ShoppingCartFragment) this.target;
                    cf0.m_2<Object>[] properties = ShoppingCartFragment.delegatedProperties;
                    shoppingCartFragment.getViewModel().onEvent(new CartEvent.UpdateButtonLoader(0));
                    return kotlin.Unit.INSTANCE;
                }
            case 2:
                {
                    GalnoRaPerUserFragment galnoRaPerUserFragment = (GalnoRaPerUserFragment) this.target;
                    cf0.m_2<Object>[] properties = GalnoRaPerUserFragment.delegatedProperties;
                    // requireActivity throws IllegalStateException when the fragment is not
                    // attached to an activity, so this branch must only run while it is attached.
                    galnoRaPerUserFragment.startActivity(new Intent(galnoRaPerUserFragment.requireActivity(), (Class<?>) MoneyCardsManagementActivity.class));
                    return kotlin.Unit.INSTANCE;
                }
            default:
                ((androidx.compose.runtime.MutableState) this.target).setValue(null);
                return kotlin.Unit.INSTANCE;
        }
    }
}
