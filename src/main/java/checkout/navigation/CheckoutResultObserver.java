package checkout.navigation;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;

import checkout.CheckoutAction;

import com.alvora.tbapp.features.order.pre.checkout.views.CheckoutFragment;

/**
 * On each ON_RESUME, reads and then clears the "OTL_FRAGMENT_RESULT_OK" entry on the back stack
 * entry's handle, and notifies the view model only if a value was there.
 */
public final class CheckoutResultObserver implements LifecycleEventObserver {
    public final CheckoutFragment fragment;

    public CheckoutResultObserver(CheckoutFragment checkoutFragment) {
        this.fragment = checkoutFragment;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            CheckoutFragment checkoutFragment = this.fragment;
            NavBackStackEntry entry = checkoutFragment.backStackEntry;
            Object result = null;
            if (entry != null) {
                SavedStateHandle handle = entry.getSavedStateHandle();
                // Checking the key first leaves result null when the entry is absent.
                if (handle.contains("OTL_FRAGMENT_RESULT_OK")) {
                    result = handle.get("OTL_FRAGMENT_RESULT_OK");
                }
            }
            // Consume the one-time result so it is not handled again
            if (entry != null) {
                // Removal runs even when nothing was read; remove clears the value and any
                // flow or live data kept for the key.
                entry.getSavedStateHandle().remove("OTL_FRAGMENT_RESULT_OK");
            }
            // Only presence counts: a stored false still sends OnScreenResumed, and a non-Boolean
            // value throws ClassCastException.
            if ((Boolean) result != null) {
                checkoutFragment.getViewModel().dispatch(CheckoutAction.OnScreenResumed.INSTANCE);
            }
        }
    }
}
