/*
 * Supplies Defaults.VALUE on every call and keeps no state of its own.
 */
package ui;

import kotlin.jvm.functions.Function0;

public final class DefaultValueProvider implements Function0 {
    @Override
    public final Object invoke() {
        return Defaults.VALUE;
    }
}
