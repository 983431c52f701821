package app.cards.delivery;

import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.r_2;

import je0.h0_2;

import ve0.p_2;

import app.location.addresses2.AddressesListViewModel;

import app.moneycard4.MoneyCardViewModel;

import moneycard2.MoneyCardIndexCallback;

import moneycard.management.AddressCardDeliveryFragmentArgs;

/**
 * Calls AddressCardDeliveryScreen with the four captured objects.
 */
public final class AddressListContent implements p_2 {
    public final MoneyCardViewModel $addressStore;
    public final MoneyCardIndexCallback $addressList;
    public final AddressCardDeliveryFragmentArgs $request;
    public final AddressesListViewModel $selectionState;

    /**
     * The constructor order is callback, address list view model, card view model, args. Only
     * these four are kept.
     */
    public AddressListContent(MoneyCardIndexCallback moneyCardIndexCallback, AddressesListViewModel addressesListViewModel, MoneyCardViewModel moneyCardViewModel, AddressCardDeliveryFragmentArgs addressCardDeliveryFragmentArgs, int i) {
        this.$addressList = moneyCardIndexCallback;
        this.$selectionState = addressesListViewModel;
        this.$addressStore = moneyCardViewModel;
        this.$request = addressCardDeliveryFragmentArgs;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r_2 composerFactory = (r_2) obj;
        ((Integer) obj2).intValue();
        // Arguments are passed in constructor order. The screen always receives i3_2.b(1), not the
        // incoming flag word.
        AddressCardDeliveryUiKt.AddressCardDeliveryScreen(this.$addressList, this.$selectionState, this.$addressStore, this.$request, composerFactory, i3_2.b(1));
        return h0_2.a;
    }
}
