/*
 * Works in one of two modes chosen by kind. With kind 0 it reads a number from the source state
 * and passes it as a float to b on the argument, then returns Unit. With any other kind it passes
 * the source as a Collection and the argument as a List to SnapshotStateList.j and returns that
 * result.
 */
package app.compose2;

import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ValueOrListMapper implements Function1 {
    public final int kind;
    public final Object source;

    public ValueOrListMapper(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke(Object value) {
        // The source must fit the mode or a cast fails: a Collection for a nonzero kind, or an
        // m5_2 holding a Number for kind 0.
        if (kind != 0) {
            return SnapshotStateList.j((Collection) this.source, (List) value);
        }

        final Object valueState = this.source;

        Number number = (Number) ((m5_2) valueState).getValue();

        float f = number.floatValue();
        e2.m1_2 target = (e2.m1_2) value;
        target.b(f);

        return Unit.INSTANCE;
    }
}
