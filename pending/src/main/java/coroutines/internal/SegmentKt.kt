package coroutines.internal

/**
 * Returns [from] as a segment, failing when it holds the marker for a missing segment.
 */
fun requireSegment(from: Any?): nf0.v_2<*>? {
    check(from !== nf0.b_2.a) { "Does not contain segment" }
    return from as nf0.v_2<*>?
}

/**
 * True only for the missing-segment marker, compared by identity rather than equality.
 */
fun isRemoved(from: Any?): Boolean {
    return from === nf0.b_2.a
}
