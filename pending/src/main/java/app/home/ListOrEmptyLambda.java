/*
 * Kind 0 reads the lazily computed results pair of a HomeScreenState and returns its first element
 * as a list, never null. Any other kind sets a captured MutableState to false.
 */
package app.home;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.List;

public final class ListOrEmptyLambda implements Function0 {
    public final int kind;
    public final Object captured;

    public ListOrEmptyLambda(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Pair value = (Pair) ((Lazy) ((HomeScreenState) this.captured).results).getValue();
                List list = value != null ? (List) value.a : null;
                // A missing pair or a null first element both give a new empty ArrayList, made
                // afresh on each call.
                return list == null ? new ArrayList() : list;
            default:
                ((MutableState) this.captured).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
