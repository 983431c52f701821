/*
 * For one paragraph, builds the selection outline between two stored text offsets and appends it
 * to a shared PathShape. The offsets become paragraph-local indices, are checked against the
 * paragraph text and are traced by the text layout. The path is then shifted by the layout's top
 * padding and by the paragraph's top before it is added to the target.
 */
package ui;

import android.graphics.Path;

import kotlin.Unit;

import util.errors.Preconditions;

import format.Messages;

import kotlin.jvm.functions.Function1;

import sdk.init.PathShape;

import textlayout.TextLayout;

public final class SelectionPathDrawer implements Function1 {

    public final PathShape target;
    public final int startOffset;
    public final int endOffset;

    public SelectionPathDrawer(PathShape target, int startOffset, int endOffset) {
        this.target = target;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }

    @Override
    public final Object invoke(Object value) {
        ParagraphInfo info = (ParagraphInfo) value;
        Paragraph multiParagraph = info.paragraph;
        int paragraphStart = info.toLocalIndex(this.startOffset);
        int paragraphEnd = info.toLocalIndex(this.endOffset);
        CharSequence text = multiParagraph.text;
        // Valid bounds satisfy 0 <= start <= end <= text length; start 3 with end 2, or an end
        // past the text, is reported through Preconditions.throwIllegalArgument before the layout
        // is queried.
        if (paragraphStart < 0 || paragraphStart > paragraphEnd || paragraphEnd > text.length()) {
            Preconditions.throwIllegalArgument(Messages.builder("start(", paragraphStart, ") or end(", ") is out of range [0..", paragraphEnd)
                    .append(text.length()).append("], or start > end!").toString());
        }
        Path destination = new Path();
        TextLayout textLayout = multiParagraph.textLayout;
        textLayout.layout.getSelectionPath(paragraphStart, paragraphEnd, destination);
        int topPadding = textLayout.topPadding;
        // The padding shift is skipped when it is zero or the path is empty, since either way the
        // offset would change nothing.
        if (topPadding != 0 && !destination.isEmpty()) {
            destination.offset(0.0f, topPadding);
        }
        PathShape path = new PathShape(destination);
        // Shift the path down to the paragraph's top, packing x and y into one long
        path.translate(((long) Float.floatToRawIntBits(0.0f) << 32) | (Float.floatToRawIntBits(info.top) & 0xffffffffL));
        // The path is added with a zero offset, so it lands where the translation put it.
        this.target.addPath(path, 0L);
        return Unit.INSTANCE;
    }
}
