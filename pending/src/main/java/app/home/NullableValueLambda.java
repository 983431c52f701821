/*
 * Kind 0 turns the lazily computed query text of a HomeScreenState into an ff0.l_2 built from the
 * string and 0. Any other kind sets a captured MutableState to false and returns Unit.
 */
package app.home;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class NullableValueLambda implements Function0 {
    public final int kind;
    public final Object captured;

    public NullableValueLambda(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        // Starts as null, so kind 0 returns null when the query text is null.
        ff0.l_2 queryValue = null;
        switch (this.kind) {
            case 0:
                String str = (String) ((Lazy) ((HomeScreenState) this.captured).queryText).getValue();
                if (str != null) {
                    ff0.o_2[] options = ff0.o_2.$VALUES;
                    queryValue = new ff0.l_2(str, 0);
                }
                return queryValue;
            default:
                ((MutableState) this.captured).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
