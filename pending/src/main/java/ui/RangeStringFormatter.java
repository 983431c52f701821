/*
 * Turns a ParagraphInfo into a bracketed index label; the end index and closing parenthesis are
 * appended together by StringBuilderUtils, which also produces the final string.
 */
package ui;

import kotlin.jvm.functions.Function1;

import strings.StringBuilderUtils;

public final class RangeStringFormatter implements Function1 {
    @Override
    public final Object invoke(Object value) {
        ParagraphInfo info = (ParagraphInfo) value;
        StringBuilder labelBuilder = new StringBuilder("[");
        labelBuilder.append(info.startIndex);
        labelBuilder.append(", ");
        // Builds a half-open label: start 3 and end 7 give "[3, 7)".
        String label = StringBuilderUtils.appendAndToString(labelBuilder, info.endIndex, ')');
        return label;
    }
}
