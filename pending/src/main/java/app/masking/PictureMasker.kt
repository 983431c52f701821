/*
 * Holds the state shared by a background masking pipeline: a task queue, a MaskApplier, a parser
 * and the digest of the last published picture. The constructor starts a thread running RenderLoop
 * on this instance; its ProcessTaskAction takes queued MaskTasks, parses and masks each picture,
 * then calls markMaskedClips and deduplicatePaints on it. Parse failures reach the given
 * ErrorListener through ErrorCallback.
 */
package app.masking

import android.app.Application
import app.callbacks3.ErrorCallbacks
import consent.MaskingMode
import frame.FramePicture
import glyph.io.ReaderFactory
import io.ErrorType2
import app.work2.ErrorListener
import app.work2.PictureListener
import app.canvas.ClipRectOp
import app.canvas.ColoredOp
import paint.Paint2
import parsing.PictureSource
import picturedata.PictureData
import java.io.PipedInputStream
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue

/**
 * Parses queued frame pictures on a worker thread, masks them and passes
 * the result to the listener of each task.
 */
class PictureMasker(
    context: Application,
    maskingMode: MaskingMode,
    pictureFactory: ReaderFactory,
    fontStore: FontStore,
    errorCallback: ErrorListener,
) {
    /**
     * Digest of the last picture passed to a listener; an unforced frame whose digest matches it
     * is dropped.
     */
    var lastDigest: String? = null
    val masker = MaskApplier(maskingMode, fontStore)
    val pictureSource: PictureSource = PictureSource(pictureFactory, PictureMasker.ErrorCallback(errorCallback))
    /**
     * Drained one task at a time by ProcessTaskAction through a blocking take.
     */
    val taskQueue: LinkedBlockingQueue<MaskTask> = LinkedBlockingQueue()

    init {
        Thread(RenderLoop(this)).start()
    }

    val renderer: MaskRenderer = MaskRenderer(context, maskingMode)

    class MaskTask(val picture: FramePicture, val stream: PipedInputStream, val listener: PictureListener) {
        // Count of one, counted down by ReleaseLatchAction for the task it was dispatched with.
        val latch: CountDownLatch = CountDownLatch(1)
    }

    companion object {
        /**
         * Flags the frame nodes whose ids are carried by clip rects tagged with the 999997 marker.
         */
        fun markMaskedClips(masker: PictureMasker, picture: PictureData) {
            // A clip rect is a marker only when both right and bottom truncate to 999997; its left
            // edge then carries a node id, so left 42.0 flags the node with id 42.
            val clipRects = ArrayList<ClipRectOp>()
            for (o in picture.ops) {
                if (o is ClipRectOp) {
                    clipRects.add(o)
                }
            }
            val markedMaskOps = ArrayList<ClipRectOp>()
            for (clipRect in clipRects) {
                val opData = clipRect.rect
                if (opData.right.toInt() == 999997 && opData.bottom.toInt() == 999997) {
                    markedMaskOps.add(clipRect)
                }
            }
            val maskStableIds = ArrayList<Long>(markedMaskOps.size)
            for (markedOp in markedMaskOps) {
                maskStableIds.add(markedOp.rect.left.toLong())
            }
            for (debugInfo in picture.frame.nodes) {
                val annotationId = debugInfo.id
                if (maskStableIds.contains(annotationId)) {
                    debugInfo.masked = true
                }
            }
        }

        /**
         * Keeps one paint per hash code and points colored ops at the kept paint.
         */
        fun deduplicatePaints(masker: PictureMasker, picture: PictureData) {
            val paints = ArrayList<Paint2>()
            // Paints count as duplicates on equal hashCode alone, and the first one seen keeps the
            // slot: [A, B, A2], with A2 hashing like A, becomes [A, B] with the map {hA:0, hB:1}.
            val colorHashToIndex = LinkedHashMap<Int, Int>()
            for (paint in picture.paints) {
                val hash = paint.hashCode()
                if (!colorHashToIndex.containsKey(hash)) {
                    paints.add(paint)
                    colorHashToIndex[hash] = paints.lastIndex
                }
            }
            val coloredOps = ArrayList<ColoredOp>()
            for (op in picture.ops) {
                if (op is ColoredOp) {
                    coloredOps.add(op)
                }
            }
            for (coloredOp in coloredOps) {
                val colorIndex = coloredOp.color
                if (colorIndex != null) {
                    // Reads the old list, which is only replaced below, so in the example an op at
                    // index 2 moves to 0; every in-range index has its hash in the map.
                    val hash = picture.paints[colorIndex].hashCode()
                    coloredOp.color = colorHashToIndex[hash]!!
                }
            }
            picture.paints = paints
        }
    }

    class ErrorCallback(private val maskingError: ErrorListener) : ErrorCallbacks {
        /**
         * Reports every failure as Parsing, whatever type the caller gave.
         */
        override fun onFailure(ex: Exception, type: ErrorType2) {
            this.maskingError.invoke(ex, ErrorType2.Parsing)
        }
    }
}
