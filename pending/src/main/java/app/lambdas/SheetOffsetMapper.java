/*
 * Function2 that takes a packed content size and constraints and returns a pair. The pair holds an
 * anchor holder built from og_2 states mapped to offsets, and the state the sheet should settle
 * to. It reads sheetState both for the flag that suppresses the half-open anchor and for the
 * current target. That current target is kept only if it still has an anchor.
 */
package app.lambdas;

import app.lambdas.ng_2;
import app.lambdas.og_2;
import java.util.Map;

public final class SheetOffsetMapper implements kotlin.jvm.functions.Function2 {
    public final ng_2 sheetState;

    public SheetOffsetMapper(ng_2 navController) {
        this.sheetState = navController;
    }

    @Override
    public final Object invoke(Object size, Object constraints) {
        long packedSize = ((w3.p_2) size).a;
        // The full height comes from the constraints. Hidden is always paired with it.
        float fullHeight = w3.a_2.g(((androidx.compose.ui.unit.Constraints) constraints).a);
        h1.l1_2 anchors = new h1.l1_2<>();
        og_2 hiddenState = og_2.Hidden;
        anchors.a(hiddenState, fullHeight);

        // The low 32 bits of the packed size are the content height as an int, not float bits.
        float imageHeight = (float) (int) (packedSize & 0x00000000ffffffffL);
        og_2 resolvedState = hiddenState;
        // For example, with full height 1000 and content 600: since 600 is over 500 and
        // sheetState.a is false, PartiallyExpanded sits at 500.
        if (imageHeight > fullHeight / 2 && !sheetState.a) {
            anchors.a(og_2.PartiallyExpanded, fullHeight / 2.0f);
        }
        int heightInt = (int) (packedSize & 0x00000000ffffffffL);
        // A content height of 0 adds no Expanded anchor, which leaves only Hidden.
        if (heightInt != 0) {
            // Continuing the example, Expanded sits at 400. Content taller than the full height
            // clamps the offset to 0 rather than going negative.
            anchors.a(og_2.Expanded, Math.max(0f, fullHeight - heightInt));
        }

        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Map anchorMap = anchors.a;
        h1.z1_2 result = new h1.z1_2<>(anchorMap);
        og_2 currentState = (og_2) sheetState.d.h.getValue();

        // Keep the current target if it is still anchored, otherwise fall back
        og_2 finalState;
        // Ordinal 0 falls back to Hidden. Ordinal 1 keeps Expanded if it is present in the anchor
        // map. Ordinal 2 tries PartiallyExpanded, then Expanded, then Hidden. Any other ordinal
        // throws.
        switch (currentState.ordinal()) {
            case 0:
                finalState = resolvedState;
                break;
            case 1: {
                og_2 expanded = og_2.Expanded;
                if (anchorMap.containsKey(expanded)) {
                    finalState = expanded;
                } else {
                    finalState = resolvedState;
                }
                break;
            }
            case 2: {
                og_2 partial = og_2.PartiallyExpanded;
                if (anchorMap.containsKey(partial)) {
                    finalState = partial;
                } else {
                    og_2 expanded = og_2.Expanded;
                    if (anchorMap.containsKey(expanded)) {
                        finalState = expanded;
                    } else {
                        finalState = resolvedState;
                    }
                }
                break;
            }
            default:
                throw new je0.n_2();
        }

        return new je0.p_2<>(result, finalState);
    }
}
