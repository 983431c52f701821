/*
 * Finds segment start and end boundaries by repeatedly stepping a BoundaryIterator and passing
 * over boundaries that touch whitespace. A start must sit on a non-whitespace character, and an
 * end must follow one. An iterator result of -1 ends any search with SegmentFinder.DONE.
 */
package text.segment

import android.text.SegmentFinder

/**
 * Implements [BoundaryFinder] on top of a [BoundaryIterator] over [text], skipping segments made of whitespace.
 */
internal class WhitespaceSkippingBoundaryFinder(
    private val text: CharSequence,
    private val boundaryIterator: BoundaryIterator
) : BoundaryFinder {

    override fun nextStartBoundary(offset: Int): Int {
        var nextStart = offset
        do {
            // Example: in "a  b" with a boundary at every offset, stepping from 0 yields 1 and 2,
            // which are spaces, then 3, which is returned.
            nextStart = boundaryIterator.nextBoundary(nextStart).takeIf {
                it != -1
            } ?: return SegmentFinder.DONE
        } while (nextStart != text.length && text[nextStart].isWhitespace())

        // Reaching text.length means no segment starts there, so it maps to DONE rather than an
        // offset.
        return if (nextStart == text.length) SegmentFinder.DONE else nextStart
    }

    override fun previousStartBoundary(offset: Int): Int {
        var previousStart = offset
        do {
            previousStart = boundaryIterator.previousBoundary(previousStart).takeIf {
                it != -1
            } ?: return SegmentFinder.DONE
        } while (text[previousStart].isWhitespace())
        return previousStart
    }

    override fun nextEndBoundary(offset: Int): Int {
        var nextEnd = offset
        do {
            nextEnd = boundaryIterator.nextBoundary(nextEnd).takeIf {
                it != -1
            } ?: return SegmentFinder.DONE
        } while (text[nextEnd - 1].isWhitespace())
        return nextEnd
    }

    override fun previousEndBoundary(offset: Int): Int {
        var previousEnd = offset
        do {
            previousEnd = boundaryIterator.previousBoundary(previousEnd).takeIf {
                // A boundary at 0 cannot end a segment and would index text[-1], so it is treated
                // as DONE.
                it != -1 && it != 0
            } ?: return SegmentFinder.DONE
        } while (text[previousEnd - 1].isWhitespace())

        return previousEnd
    }
}
