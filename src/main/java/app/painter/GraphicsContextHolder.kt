/*
 * Forwards layer creation and release to a delegate GraphicsContext, while tracking every created
 * layer so that releaseAll can free them together.
 */
package app.painter

import androidx.collection.MutableObjectList
import androidx.compose.ui.graphics.GraphicsContext
import androidx.compose.ui.graphics.layer.GraphicsLayer

class GraphicsContextHolder : GraphicsContext {
    var pool: MutableObjectList<GraphicsLayer>? = null

    var delegate: GraphicsContext? = null

    override fun createGraphicsLayer(): GraphicsLayer {
        // delegate must be set first, or this throws IllegalStateException.
        val delegate = checkNotNull(this.delegate) {
            "GraphicsContext not provided"
        }

        val newLayer = delegate.createGraphicsLayer()

        // Remember every created layer so that releaseAll can release it
        pool?.add(newLayer) ?: MutableObjectList<GraphicsLayer>(1).apply {
            add(newLayer)
        }.also {
            // The pool is created lazily, with capacity 1, on the first layer.
            pool = it
        }
        return newLayer
    }

    override fun releaseGraphicsLayer(layer: GraphicsLayer) {
        // This does nothing if delegate is null, and the layer stays in pool.
        delegate?.releaseGraphicsLayer(layer)
    }

    fun releaseAll() {
        pool?.apply {
            forEach { releaseGraphicsLayer(it) }
            clear()
        }
    }
}
