package cache;

import java.util.function.ToLongFunction;

// Maps an entry to its offset.
public final class OffsetExtractor implements ToLongFunction {

    @Override
    public final long applyAsLong(Object entry) {
        // Any entry that is not an hn.b_2.d_2 throws ClassCastException.
        return ((hn.b_2.d_2) entry).getOffset();
    }
}
