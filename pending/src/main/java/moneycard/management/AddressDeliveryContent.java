/*
 * Composable content for the address card delivery fragment. When the changed-flag test passes and
 * the fragment is attached to an activity, it resolves the addresses list view model, the money
 * card view model and the navigation arguments from the fragment. It then renders
 * AddressCardDeliveryUi with them; otherwise it renders nothing.
 */
package moneycard.management;

import androidx.compose.runtime.Composer;

import app.cards.delivery.AddressCardDeliveryUiKt;
import app.location.addresses2.AddressesListViewModel;
import app.moneycard4.MoneyCardViewModel;

import kotlin.reflect.KProperty;

import com.alvora.tbapp.features.cards.moneycard.management.AddressCardDeliveryFragment;

import kotlin.Unit;
import je0.k;

import kotlin.jvm.functions.Function2;

public final class AddressDeliveryContent implements Function2 {
    public final AddressCardDeliveryFragment fragment;

    public AddressDeliveryContent(AddressCardDeliveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        KProperty<Object>[] properties = AddressCardDeliveryFragment.delegatedProperties;
        if (composer.t(intValue & 1, (intValue & 3) != 2)) {
            AddressCardDeliveryFragment addressCardDeliveryFragment = this.fragment;
            // A fragment with no activity takes this branch, which emits only the paired P and J
            // calls and resolves no view models.
            if (addressCardDeliveryFragment.getActivity() == null) {
                composer.P(-1017663298);
                composer.J();
            } else {
                composer.P(-1017663297);
                // The delegates are cast to je0.k and read through getValue here, on each
                // execution of this body, not when the lambda is built.
                AddressCardDeliveryUiKt.AddressCardDeliveryUi(addressCardDeliveryFragment, (AddressesListViewModel) ((k) addressCardDeliveryFragment.deliveryViewModel).getValue(), (MoneyCardViewModel) ((k) addressCardDeliveryFragment.cardViewModel).getValue(), (AddressCardDeliveryFragmentArgs) addressCardDeliveryFragment.navArgs.getValue(), composer, 0);
                composer.J();
            }
        } else {
            composer.H();
        }
        return Unit.INSTANCE;
    }
}
