/*
 * Ties one result key to its owner's lifecycle. ON_START puts the contract and callback into the
 * registry's callback map under the key, then delivers any result held for that key. ON_STOP
 * removes only that callback entry, and ON_DESTROY passes the key to registry.f.
 */
package app.core;

import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.lifecycle.h0_2;
import androidx.lifecycle.k0_2;
import androidx.lifecycle.y_2;

import app.core.a_2;
import app.core.f_2;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ActivityResultObserver implements h0_2 {

    public final f_2 registry;
    public final String key;
    public final a_2 callback;
    public final i.a_2 contract;

    public ActivityResultObserver(
            f_2 registry,
            String str,
            a_2 callback,
            i.a_2 contractLambda) {
        super();
        this.registry = registry;
        this.key = str;
        this.callback = callback;
        this.contract = contractLambda;
    }

    @Override
    public final void g(k0_2 owner, y_2.a_2 event) {
        ActivityResult parcelable;
        final f_2 registry = this.registry;
        final Map registeredCallbacks = registry.e;
        final y_2.a_2 startEvent = y_2.a_2.ON_START;
        final String str = this.key;
        LinkedHashMap pendingResults;
        if (startEvent == event) {
            // register the callback and deliver any result that arrived while stopped
            Bundle savedState = registry.g;
            pendingResults = registry.f;
            i.a_2 contract;
            a_2 callback;
            registeredCallbacks.put(str, new f_2.a_2<>(contract = this.contract, callback = this.callback));
            // The pending entry is removed before the callback runs, so the same stored value is
            // delivered at most once.
            if (pendingResults.containsKey(str)) {
                Object object = pendingResults.get(str);
                pendingResults.remove(str);
                callback.a(object);
            }
            // An ActivityResult saved in the Bundle under the key is removed and parsed with the
            // contract. If both the pending map and the Bundle hold something, the callback runs
            // twice, with the pending value first.
            parcelable = (ActivityResult) z4.c_2.a(savedState, str, ActivityResult.class);
            if (parcelable != null) {
                savedState.remove(str);
                callback.a(contract.parseResult(parcelable.getResultCode(), parcelable.getData()));
            }
        } else {
            // Other events, such as ON_RESUME or ON_PAUSE, fall through and change nothing.
            if (y_2.a_2.ON_STOP == event) {
                registeredCallbacks.remove(str);
            } else {
                if (y_2.a_2.ON_DESTROY == event) {
                    registry.f(str);
                }
            }
        }
    }
}
