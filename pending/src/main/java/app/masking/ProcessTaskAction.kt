/*
 * Handles one queued task: parses its stream through a digest reader, masks and post-processes the
 * picture, and hands it to the task's listener unless the frame is unforced and repeats the last
 * digest.
 */
package app.masking

import app.masking.PictureMasker.MaskTask
import glyph.io.DigestReader
import kotlin.jvm.internal.Ref
import picturedata.PictureData
import clarity.util.DigestUtil

class ProcessTaskAction(private val owner: PictureMasker, private val taskRef: Ref.ObjectRef<MaskTask?>): () -> Unit {
  override fun invoke() {
      val owner = this.owner
      var task = owner.taskQueue.take()
      // Published so that ReleaseLatchAction can reach this task's latch.
      this.taskRef.element = task
      task.stream.use { stream ->
        val frame = task.picture
        val reader = DigestReader(stream)
        val picture = PictureData(
          frame.timestamp, frame.forced, frame.sequence, frame.screen, frame.viewport, frame.insets,
          frame.orientation, frame.rotation, frame.displayInfo, frame.width, frame.height, frame.density,
          owner.pictureSource.parse(reader),
        )
        val digestStream = reader.digestStream
        digestStream.close()
        val digest = DigestUtil.toHexString(digestStream.messageDigest, null)
        if (frame.forced || owner.lastDigest != digest) {
          // Masking runs before deduplicatePaints, which rewrites the paint indices that
          // maskPicture reads.
          owner.masker.maskPicture(frame, picture)
          PictureMasker.markMaskedClips(owner, picture)
          PictureMasker.deduplicatePaints(owner, picture)
          owner.renderer.update(frame)
          // Set only after masking succeeds, so a thrown MaskingException leaves the old digest in
          // place.
          owner.lastDigest = digest
          task.listener.invoke(picture)
        }
      }
  }
}
