/*
 * Wraps a drag block in a suspend lambda that, when invoked, runs it through
 * AnchoredDragSupport.restartable with the drag scope and the latest anchors.
 */
package app.draggable

fun AnchoredDraggableState<Any>.anchoredDrag(
    block: suspend AnchoredDragScope.(DraggableAnchors<Any>) -> Unit
): suspend () -> Unit = {
    AnchoredDragSupport.restartable(AnchorsProvider(this, 0)) { latestAnchors ->
        block(dragScope, latestAnchors)
    }
}
