/*
 * Returns the value field of a FontStyling.Option; the Validator context is cast but otherwise
 * unused.
 */
package ui;

import kotlin.jvm.functions.Function2;

import saveable.Validator;

import style.FontStyling;

public final class SpanValueMapper implements Function2 {
    @Override
    public final Object invoke(Object first, Object second) {
        Validator context = (Validator) first;
        FontStyling.Option option = (FontStyling.Option) second;
        return option.value;
    }
}
