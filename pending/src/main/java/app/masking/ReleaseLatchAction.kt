/*
 * Counts down the latch of the task held in the shared reference, if one was taken.
 */
package app.masking

import app.masking.PictureMasker.MaskTask
import kotlin.jvm.internal.Ref

class ReleaseLatchAction(private val taskRef: Ref.ObjectRef<MaskTask?>): () -> Unit {
  override fun invoke() {
    this.taskRef.element?.latch?.countDown()
  }
}
