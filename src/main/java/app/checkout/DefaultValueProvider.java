/*
 * Value supplier chosen by kind: kind 0 returns a text field state that starts empty, and any
 * other kind returns the serializer from BucketBy.Companion.
 */
package app.checkout;


import androidx.compose.runtime.SnapshotStateKt;

import com.jet.dorrerio.core.internal.model.BucketBy;

import kotlin.jvm.functions.Function0;

public final class DefaultValueProvider implements Function0 {
    public final int kind;

    public DefaultValueProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return TextFieldStates.textFieldValueState("");
            default:
                return BucketBy.Companion.serializer();
        }
    }
}
