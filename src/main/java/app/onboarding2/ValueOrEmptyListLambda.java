/*
 * Zero-argument lambda whose kind picks the result. Kind 0 reads a Compose State holding a Number
 * and returns it as a float. Any other kind invokes a stored Function0 and returns its List.
 */
package app.onboarding2;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import okhttp3.Handshake;

public final class ValueOrEmptyListLambda implements Function0 {
    public final int kind;
    public final Object value;

    public ValueOrEmptyListLambda(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        Object value = this.value;
        switch (kind) {
            case 0:
                // The float is boxed again because invoke returns Object.
                return ((Number) ((androidx.compose.runtime.State) value).getValue()).floatValue();
            default:
                {
                    Function0 certificates = (Function0) value;
                    Handshake.Companion companion = Handshake.Companion;
                    List list;
                    try {
                        // lets the checked exception be caught below
                        if (false) {
                            throw (SSLPeerUnverifiedException) null;
                        }
                        list = (List) certificates.invoke();
                    } catch (SSLPeerUnverifiedException e) {
                        // SSLPeerUnverifiedException from the supplier gives an empty list, and
                        // other exceptions propagate.
                        list = CollectionsKt.emptyList();
                    }
                    return list;
                }
        }
    }
}
