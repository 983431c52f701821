/*
 * Lifecycle observer that forwards every event it receives through g to
 * ComposeHost.onOwnerStateChanged, together with the owner callback and host fixed at
 * construction.
 */
package app.callbacks2;

import androidx.lifecycle.h0_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.y_2;

public final class OwnerEventObserver
        implements h0_2 {

    public final OwnerCallback owner;

    public final ComposeHost host;

    public OwnerEventObserver(ComposeHost host, OwnerCallback owner) {
        this.owner = owner;
        this.host = host;
    }

    @Override
    public final void g(LifecycleOwner lifecycleOwner, y_2.a_2 event) {
        ComposeHost.onOwnerStateChanged(this.owner, this.host, lifecycleOwner, event);
    }
}
