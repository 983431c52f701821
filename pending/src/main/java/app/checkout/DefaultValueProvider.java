package app.checkout;

import androidx.compose.runtime.a5_2;

import com.jet.dorrerio.core.internal.model.BucketBy;

import kotlin.jvm.functions.Function0;

public final class DefaultValueProvider implements Function0 {
    public final int kind;

    public DefaultValueProvider(int i) {
        kind = i;
    }

    @Override
    public final Object invoke() {
        // Kind 0 yields a value built from an empty string. Any other kind returns the BucketBy
        // serializer.
        switch (kind) {
            case 0:
                return a5_2.g(new n3.i0_2("", 0L, 6));
            default:
                return BucketBy.Companion.serializer();
        }
    }
}
