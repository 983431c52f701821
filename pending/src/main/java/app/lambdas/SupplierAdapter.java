/*
 * Function0 that branches on kind. Kind 0 passes a new u7_2(0) to the payload Function1. Kind 1
 * wraps the payload List in a k9.m2_2 inside a one-element list and returns what k9.m0_2.b_2.a_2.a
 * builds from it. Any other kind writes false to the payload state.
 */
package app.lambdas;

import app.lambdas.u7_2;
import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * kind decides the payload type. Kind 0 expects a kotlin.jvm.functions.Function1, kind 1 a List, and any other kind an
 * e2_2 whose value is set to false.
 */
public final class SupplierAdapter implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object payload;

    public SupplierAdapter(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 0: {
                // A fresh u7_2 is created on each call, so nothing is shared between invocations.
                u7_2 results = new u7_2(0);
                ((kotlin.jvm.functions.Function1) payload).invoke(results);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                List items = (List) payload;
                k9.m0_2.b_2<Object> instance = k9.m0_2.b_2.g;
                // The payload list is wrapped with index 0 as a single k9.m2_2.
                List results = CollectionsKt.listOf(new k9.m2_2(0, items));
                return k9.m0_2.b_2.a_2.a(results, 0, 0, k9.f0_2.d, null);
            }
            default: {
                ((androidx.compose.runtime.MutableState) payload).setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
