// Reads the layout node's place order and the replaced children, which are internal to Compose UI.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.layout

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.CollectionItemInfoCompat
import kotlin.math.abs

/**
 * Fills in accessibility collection item information for semantics nodes.
 */
object ItemSpacingHelper {
    /**
     * Checks whether the given nodes are arranged horizontally.
     *
     * Sums the horizontal and vertical distances between the centers of
     * consecutive nodes and compares the two sums.
     *
     * @param items Semantics nodes to compare
     * @return True for fewer than two nodes or when the vertical sum is smaller than the horizontal one
     */
    fun isSpacingValid(items: ArrayList<SemanticsNode>): Boolean {
        // With fewer than two nodes there are no distances to compare, so the nodes count as
        // horizontal.
        if (items.size >= 2) {
            val intervals = if (items.size <= 1) {
                emptyList<Offset>()
            } else {
                val result = ArrayList<Offset>()
                val iterator = items.iterator()

                // The size check above guarantees a first element.
                var previous = iterator.next()
                while (iterator.hasNext()) {
                    val current = iterator.next()
                    val prevPos = previous.boundsInRoot.center
                    val currPos = current.boundsInRoot.center
                    val deltaX = abs(prevPos.x - currPos.x)
                    val deltaY = abs(prevPos.y - currPos.y)
                    // Each entry holds the absolute horizontal and vertical distance between
                    // neighbouring centers. For example, centers (10,50) and (40,52) give (30,2).
                    result.add(Offset(deltaX, deltaY))
                    previous = current
                }
                result
            }

            // The list has at least one entry here, so reduce does not throw.
            val reduced = intervals.reduce { a, b ->
                a + b
            }
            val x = reduced.x
            val y = reduced.y
            // Equal sums count as not horizontal. For example, totals of (60,4) return true and
            // (4,60) return false.
            if (!(y < x)) {
                return false
            }
        }
        return true
    }

    /**
     * Sets the collection item information of [target] for [node].
     *
     * A selected-state node inside a selectable group gets its position among the
     * selectable siblings as row or column index, depending on their arrangement.
     *
     * @param node Semantics node to describe
     * @param target Accessibility node info that receives the collection item information
     */
    fun appendSemantics(node: SemanticsNode, target: AccessibilityNodeInfoCompat) {
        // A node with item info first gets its declared position, spans and selected state.
        // The group logic below may replace it.
        val range = node.config.getOrNull(SemanticsProperties.CollectionItemInfo)
        if (range != null) {
            val isSpaced = node.config.getOrElse(SemanticsProperties.Selected, FalseDefaultProvider)
            target.setCollectionItemInfo(
                CollectionItemInfoCompat.obtain(
                    range.rowIndex,
                    range.rowSpan,
                    range.columnIndex,
                    range.columnSpan,
                    false,
                    isSpaced
                )
            )
        }

        val parent = node.parent
        if (parent != null && parent.config.getOrNull(SemanticsProperties.SelectableGroup) != null) {
            val indexRange = parent.config.getOrNull(SemanticsProperties.CollectionInfo)
            // Groups with a negative row or column count keep the entry set above.
            if (indexRange == null || (indexRange.rowCount >= 0 && indexRange.columnCount >= 0)) {
                if (node.config.contains(SemanticsProperties.Selected)) {
                    val children = parent.replacedChildren
                    val spacedChildren = ArrayList<SemanticsNode>()
                    var siblingCount = 0

                    // Counts the selectable siblings placed before this node
                    for (child in children) {
                        if (child.config.contains(SemanticsProperties.Selected)) {
                            spacedChildren.add(child)
                            // Position follows the layout node's place order, not the order of the
                            // children list.
                            if (child.layoutNode.placeOrder < node.layoutNode.placeOrder) {
                                siblingCount++
                            }
                        }
                    }

                    if (spacedChildren.isNotEmpty()) {
                        val isValid = isSpacingValid(spacedChildren)
                        // Horizontal groups put the index in the column and use row 0, and
                        // vertical groups do the reverse. For example, the third of three
                        // side-by-side items gets row 0, column 2.
                        val paginationRange = if (isValid) 0 else siblingCount
                        val siblingRange = if (isValid) siblingCount else 0

                        val data = CollectionItemInfoCompat.obtain(
                            paginationRange,
                            1,
                            siblingRange,
                            1,
                            false,
                            node.config.getOrElse(SemanticsProperties.Selected, FalseDefaultProvider)
                        )
                        target.setCollectionItemInfo(data)
                    }
                }
            }
        }
    }

    /**
     * Default value for the selected state.
     */
    private object FalseDefaultProvider : () -> Boolean {
        override fun invoke(): Boolean = false
    }
}
