/*
 * Stores draggable anchors as a map from anchor keys to positions and answers lookups by scanning
 * the map's entries.
 */
package app.draggable

class MapDraggableAnchors<T>(val anchors: Map<T, Float>) : DraggableAnchors<T> {
    override fun closestAnchorInDirection(position: Float, forward: Boolean): T? {
        // Anchors lying behind the search direction count as infinitely far away
        val minAnchor = anchors.entries.minByOrNull { anchor ->
            val dist = if (forward) {
                // Distance is signed along the search direction. For example, at position 50
                // searching forward, anchors at 0, 100 and 200 get distances -50, 50 and 150.
                anchor.value - position
            } else {
                position - anchor.value
            }
            // In that example the negative distance becomes infinity, so the anchor at 100 wins.
            if (dist < 0f) Float.POSITIVE_INFINITY else dist
        }
        return minAnchor?.key
    }

    override fun closestAnchorTo(position: Float): T? {
        // Picks the anchor with the smallest absolute distance. When distances tie, minByOrNull
        // keeps the first entry in map iteration order.
        val minAnchor = anchors.entries.minByOrNull { anchor ->
            kotlin.math.abs(position - anchor.value)
        }
        return minAnchor?.key
    }

    override fun hasAnchor(anchor: T): Boolean =
        anchors.containsKey(anchor)

    override fun minAnchor(): Float =
        anchors.values.minOrNull() ?: Float.NaN

    override fun maxAnchor(): Float =
        anchors.values.maxOrNull() ?: Float.NaN

    override fun positionOf(anchor: T): Float =
        anchors.getOrElse(anchor) { Float.NaN }

    override val size: Int get() = anchors.size

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MapDraggableAnchors<*>) return false

        return anchors == other.anchors
    }

    /**
     * This multiplies the map's hash, which keeps it consistent with equals comparing the maps.
     */
    override fun hashCode(): Int = anchors.hashCode() * 31

    override fun toString(): String = "MapDraggableAnchors($anchors)"
}
