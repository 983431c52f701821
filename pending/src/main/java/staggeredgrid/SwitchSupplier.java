/*
 * Returns a value chosen by kind. A kind of 0 wraps the function held by an e2_2 in a new
 * ItemsBlock, and 1 turns the Iterable held by an e2_2 into a list. Any other value passes source
 * as a Function1 to MediaInputSheetContentKt.k.
 */
package staggeredgrid;

import androidx.compose.runtime.e2_2;
import androidx.compose.runtime.m5_2;

import io.intercom.android.sdk.m5.conversation.ui.components.MediaInputSheetContentKt;

import kotlin.collections.CollectionsKt;

public final class SwitchSupplier implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final Object source;

    public SwitchSupplier(Object source, int type) {
        this.kind = type;
        this.source = source;
    }

    @Override
    public final Object invoke() {

        switch (kind) {
            case 0: {
                // In cases 0 and 1, a source that is not an e2_2 fails the cast with
                // ClassCastException.
                m5_2 block = (e2_2) source;
                Object value = block.getValue();
                return new ItemsBlock((kotlin.jvm.functions.Function1) value);
            }

            case 1: {
                Object value = ((e2_2) source).getValue();
                return CollectionsKt.toList((Iterable) value);
            }

            default: {
                return MediaInputSheetContentKt.k((kotlin.jvm.functions.Function1) source);
            }
        }
    }
}
