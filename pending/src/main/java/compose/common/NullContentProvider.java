/*
 * Implements Function0 so that every call to invoke returns null.
 */
package compose.common;

import androidx.compose.runtime.c1_2;

import kotlin.jvm.functions.Function0;

public final class NullContentProvider implements Function0 {
    @Override
    public final Object invoke() {
        c1_2 local = CommonLocals.local;
        return null;
    }
}
