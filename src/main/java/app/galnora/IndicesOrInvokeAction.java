/*
 * Does one of two jobs, chosen by mode. Mode 0 builds a state holding the index list of the target
 * ArrayList, and any other mode invokes the target as a Function0 and returns Unit. The target's
 * type must match the mode or the cast throws.
 */
package app.galnora;

import androidx.compose.runtime.SnapshotStateKt;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class IndicesOrInvokeAction implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final Object target;

    public IndicesOrInvokeAction(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // A list of three cards gives [0, 1, 2] and an empty list gives []. With
                // structural equality, setting an equal list is not treated as a change.
                return SnapshotStateKt.mutableStateOf(CollectionsKt.toList(CollectionsKt.getIndices((ArrayList) this.target)), SnapshotStateKt.structuralEqualityPolicy());
            default:
                ((kotlin.jvm.functions.Function0) this.target).invoke();
                return kotlin.Unit.INSTANCE;
        }
    }
}
