/*
 * Exposes a WhitespaceSkippingBoundaryFinder through Android's SegmentFinder API by forwarding
 * each of the four boundary queries unchanged.
 */
package text.segment

import android.text.SegmentFinder

/**
 * Implementation of [SegmentFinder] using [WhitespaceSkippingBoundaryFinder]
 */
internal class SegmentFinderAdapter(
    private val boundaryFinder: WhitespaceSkippingBoundaryFinder
) : SegmentFinder() {

    /**
     * Results, including SegmentFinder.DONE, pass through as they are, so the wrapped finder alone
     * decides which boundaries are skipped.
     */
    override fun nextStartBoundary(offset: Int): Int = boundaryFinder.nextStartBoundary(offset)

    override fun previousStartBoundary(offset: Int): Int = boundaryFinder.previousStartBoundary(offset)

    override fun nextEndBoundary(offset: Int): Int = boundaryFinder.nextEndBoundary(offset)

    override fun previousEndBoundary(offset: Int): Int = boundaryFinder.previousEndBoundary(offset)
}
