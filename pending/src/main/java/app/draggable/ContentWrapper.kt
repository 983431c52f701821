/*
 * Wraps a DragContent in a read-only property; the DragState argument is only a constructor
 * parameter.
 */
package app.draggable

class ContentWrapper(
    state: DragState,
    val contentWrapper: DragContent
)
