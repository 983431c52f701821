/*
 * By kind, either ignores a number and returns Unit, or inspects a text field's cursor and returns
 * an n3.j_2 spanning the character just before it. It returns null when no such character exists.
 */
package scroll.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextOffsetMapper implements Function1 {
    public final int kind;

    public TextOffsetMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((Number) obj).floatValue();
                return Unit.INSTANCE;
            default:
                a1.m_2 textFieldState = (a1.d2_2) obj;
                String text = textFieldState.g.b;
                long selection = textFieldState.f;
                int ignored = i3.a3_2.c;
                // The low 32 bits of the packed selection give the cursor end.
                int end = (int) (selection & 4294967295L);
                int offsetByCodePoints;
                // offset of the character before the cursor, or -1 when there is none
                if (end > 0) {
                    // When the emoji helper is available, it is asked first with end - 1. A
                    // negative answer falls back to stepping back one code point, as the no-helper
                    // path does.
                    androidx.emoji2.text.d_2 emojiCompat = p0.n2_2.c();
                    if (emojiCompat == null) {
                        if (end > 0) {
                            offsetByCodePoints = Character.offsetByCodePoints(text, end, -1);
                        } else {
                            offsetByCodePoints = -1;
                        }
                    } else {
                        offsetByCodePoints = emojiCompat.b(text, end - 1);
                        if (offsetByCodePoints < 0) {
                            if (end > 0) {
                                offsetByCodePoints = Character.offsetByCodePoints(text, end, -1);
                            } else {
                                offsetByCodePoints = -1;
                            }
                        }
                    }
                } else {
                    offsetByCodePoints = -1;
                }
                // The first argument counts the chars back to that offset: a plain letter gives 1
                // and a surrogate pair gives 2. The second argument is 0.
                return offsetByCodePoints == -1 ? null
                        : new n3.j_2((int) (textFieldState.f & 4294967295L) - offsetByCodePoints, 0);
        }
    }
}
