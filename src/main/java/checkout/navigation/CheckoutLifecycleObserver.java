package checkout.navigation;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavBackStackEntry;

import com.alvora.tbapp.features.order.pre.checkout.views.CheckoutFragment;

/**
 * On the fragment's ON_DESTROY, removes the CheckoutResultObserver from the back stack entry's
 * lifecycle; other events are ignored.
 */
public final class CheckoutLifecycleObserver implements LifecycleEventObserver {
    public final CheckoutFragment fragment;
    public final CheckoutResultObserver observer;

    public CheckoutLifecycleObserver(CheckoutFragment checkoutFragment, CheckoutResultObserver checkoutResultObserver) {
        this.fragment = checkoutFragment;
        this.observer = checkoutResultObserver;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            NavBackStackEntry entry = this.fragment.backStackEntry;
            // Nothing happens when backStackEntry is null.
            if (entry != null) {
                entry.getLifecycle().removeObserver(this.observer);
            }
        }
    }
}
