package compose.search;

import androidx.compose.runtime.n5_2;

import kotlin.jvm.functions.Function0;

/**
 * Supplier that always returns null.
 */
public final class NullValueProvider implements Function0 {
    @Override
    public final Object invoke() {
        n5_2 local = SearchLocals.local;
        return null;
    }
}
