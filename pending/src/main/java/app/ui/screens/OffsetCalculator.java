/*
 * Picks which edge of the range around offset a dragged handle should anchor to. Both edges are
 * limited to the line held in lineIndex, and the edge equal to anchorOffset is avoided.
 */
package app.ui.screens;

public final class OffsetCalculator implements kotlin.jvm.functions.Function0 {
    public final TextMeasurer measurer;
    public final int offset;
    public final int anchorOffset;
    public final MeasureScope scope;
    public final Object lineIndex;

    public OffsetCalculator(TextMeasurer measurer, int offset, int anchorOffset, MeasureScope scope, je0.k lineIndex) {
        this.measurer = measurer;
        this.offset = offset;
        this.anchorOffset = anchorOffset;
        this.scope = scope;
        this.lineIndex = lineIndex;
    }

    @Override
    public final Object invoke() {
        // lineIndex is read on each invoke and not when this object is built, so the current line
        // is used.
        int line = ((Number) ((je0.k) this.lineIndex).getValue()).intValue();
        MeasureScope scope = this.scope;
        boolean startHandle = scope.startHandle;
        boolean crossed = scope.getCrossStatus() == Placement.CROSSED;
        TextMeasurer measurer = this.measurer;
        i3.x2_2 layout = measurer.layoutResult;
        int offset = this.offset;
        long wordRange = layout.j(offset);
        i3.x2_2 layoutResult = measurer.layoutResult;
        i3.o_2 paragraph = layoutResult.b;
        int rangeConstant = i3.a3_2.c;
        // layout.j(offset) packs the range into one long, with the start in the high 32 bits and
        // the end in the low 32 bits.
        int start = (int) (wordRange >> 32);
        int startLine = paragraph.d(start);
        int lineCount = paragraph.f;
        if (startLine != line) {
            start = line >= lineCount ? layoutResult.g(lineCount - 1) : layoutResult.g(line);
        }
        int end = (int) (wordRange & 4294967295L);
        // The end gets the same treatment with paragraph.c(line, false), again clamping a line
        // past the end to lineCount - 1.
        if (paragraph.d(end) != line) {
            end = line >= lineCount ? paragraph.c(lineCount - 1, false) : paragraph.c(line, false);
        }
        int anchorOffset = this.anchorOffset;
        // When one edge equals anchorOffset, the other edge is returned so the result never falls
        // back onto the anchor.
        if (start == anchorOffset) {
            return measurer.anchorAt(end);
        }
        if (end == anchorOffset) {
            return measurer.anchorAt(start);
        }
        // When startHandle XOR crossed is true, the end is chosen only if offset is strictly past
        // it; otherwise the end is chosen once offset reaches start. Example with start 10, end
        // 20, offset 10: the XOR case gives 10 > 20, which is false, so start; the other case
        // gives 10 >= 10, so end.
        return measurer.anchorAt((startHandle ^ crossed ? offset > end : offset >= start) ? end : start);
    }
}
