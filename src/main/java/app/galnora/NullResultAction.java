/*
 * Creates a new mutable int state starting at -1 on each call, the value that other actions check
 * before they select a card.
 */
package app.galnora;

import androidx.compose.runtime.SnapshotIntStateKt;

public final class NullResultAction implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return SnapshotIntStateKt.mutableIntStateOf(-1);
    }
}
