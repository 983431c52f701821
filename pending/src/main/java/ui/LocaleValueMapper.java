/*
 * Returns the value field of a LineStyle.Alignment; the Validator context is cast but otherwise
 * unused.
 */
package ui;

import kotlin.jvm.functions.Function2;

import saveable.Validator;

import style.LineStyle;

public final class LocaleValueMapper implements Function2 {
    @Override
    public final Object invoke(Object first, Object second) {
        Validator context = (Validator) first;
        LineStyle.Alignment it = (LineStyle.Alignment) second;
        return it.value;
    }
}
