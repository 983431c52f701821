/*
 * Renders AddressDeliveryContent from four values captured at construction: the callback, the
 * address list view model, the money card view model and the fragment arguments. It uses the
 * composer this call receives. The Integer argument is unboxed and discarded, and Unit.INSTANCE is
 * returned.
 */
package app.cards.delivery;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import app.location.addresses2.AddressesListViewModel;

import app.moneycard4.MoneyCardViewModel;

import moneycard2.MoneyCardIndexCallback;

import moneycard.management.AddressCardDeliveryFragmentArgs;

public final class AddressListContent implements Function2 {
    public final MoneyCardViewModel $addressStore;
    public final MoneyCardIndexCallback $addressList;
    public final AddressCardDeliveryFragmentArgs $request;
    public final AddressesListViewModel $selectionState;

    /**
     * The last int parameter is dropped. The four objects are stored as given, and none is checked
     * for null here.
     */
    public AddressListContent(MoneyCardIndexCallback moneyCardIndexCallback, AddressesListViewModel addressesListViewModel, MoneyCardViewModel moneyCardViewModel, AddressCardDeliveryFragmentArgs addressCardDeliveryFragmentArgs, int i) {
        this.$addressList = moneyCardIndexCallback;
        this.$selectionState = addressesListViewModel;
        this.$addressStore = moneyCardViewModel;
        this.$request = addressCardDeliveryFragmentArgs;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composerFactory = (Composer) obj;
        ((Integer) obj2).intValue();
        // Arguments are passed in constructor order. The screen always receives RecomposeScopeImplKt.updateChangedFlags(1), not the
        // incoming flag word.
        com.alvora.tbapp.features.cards.moneycard.management.AddressDeliveryContentKt.AddressDeliveryContent(this.$addressList, this.$selectionState, this.$addressStore, this.$request, composerFactory, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
