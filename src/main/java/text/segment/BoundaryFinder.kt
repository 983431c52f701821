package text.segment

/**
 * Enables looking up segment boundaries in [CharSequence].
 */
interface BoundaryFinder {

    /**
     * Finds the next start bound of a segment that contains offset, or starts after offset.
     * @param offset an offset of the string
     * @return The start boundary offset of a segment or SegmentFinder.DONE.
     */
    fun nextStartBoundary(offset: Int): Int

    /**
     * Finds the previous start boundary of a segment that contains offset, or starts before offset.
     * @param offset an offset of the string.
     * @return The start boundary offset of a segment or SegmentFinder.DONE.
     */
    fun previousStartBoundary(offset: Int): Int

    /**
     * Finds the next end boundary of a segment that contains offset, or ends after offset.
     * @param offset an offset of the string.
     * @return The end boundary offset of a segment or SegmentFinder.DONE.
     */
    fun nextEndBoundary(offset: Int): Int

    /**
     * Finds the previous end boundary of a segment that contains offset, or ends before offset.
     * @param offset an offset of the string.
     * @return The end boundary offset of a segment or SegmentFinder.DONE.
     */
    fun previousEndBoundary(offset: Int): Int
}
