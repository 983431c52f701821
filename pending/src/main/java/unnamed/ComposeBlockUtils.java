/*
 * Static helpers: one closes a pending styled range at the builder's current length and advances
 * an offset, the other runs a two-argument block and then calls v on the same object.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.r_2;

import java.util.ArrayList;

import text.StyledString;

public final class ComposeBlockUtils {

    public static int appendAndAdd(StringBuilder builder, StyledString.Builder.PendingRange value, ArrayList listOfRanges, int offset, int length) {
        // The range is built from the builder's current length; the returned value is offset plus
        // length, so 10 and 5 give 15.
        listOfRanges.add(value.toRange(builder.length()));
        offset += length;
        return offset;
    }

    public static void invokeAndRelease(Function2 block, r_2 composerFactory, int flags) {
        block.invoke(composerFactory, flags);
        // v runs only after the block returns; if the block throws, this call is skipped.
        composerFactory.v();
    }

}
