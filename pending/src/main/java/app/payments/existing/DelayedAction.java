/*
 * No-argument Kotlin callback whose action depends on kind. Kind 0 tells the
 * ExistingPaymentsCallbacks target that back was clicked and returns Unit. Any other kind reads
 * the d_2 serializer b from an i1_2 target and returns g1_2.b applied to a list of its
 * type-parameter serializers' descriptors, or to null when there is no serializer or it returns no
 * array.
 */
package app.payments.existing;

import java.util.ArrayList;

import kotlin.Unit;

import payments.existing.ExistingPaymentsCallbacks;

import xf0.d0_2;
import xf0.g1_2;
import xf0.i1_2;

import kotlin.jvm.functions.Function0;

public final class DelayedAction implements Function0 {
    public final int kind;
    public final Object target;

    public DelayedAction(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ((ExistingPaymentsCallbacks) this.target).onBackClicked();
                return Unit.INSTANCE;
            }
            default: {
                final d0_2 serializer = ((i1_2) this.target).b;
                tf0.b_2[] typeParametersSerializers;
                ArrayList list;
                // The assignment inside the condition runs only when serializer is not null, so
                // typeParametersSerializers is set only in that case.
                if (serializer != null && (typeParametersSerializers = serializer.typeParametersSerializers()) != null) {
                    // The list is sized to the array and filled in serializer order. For example,
                    // two type-parameter serializers give a list of two descriptors.
                    list = new ArrayList<>(typeParametersSerializers.length);
                    final tf0.b_2[] typeParametersSerializers2 = typeParametersSerializers;
                    for (int length = typeParametersSerializers.length,
                             i = 0; i < length; ++i) {
                        list.add(typeParametersSerializers2[i].getDescriptor());
                    }
                } else {
                    list = null;
                }
                return g1_2.b(list);
            }
        }
    }
}
