/*
 * Loops forever, each pass giving TaskDispatcher a fresh reference, a ProcessTaskAction that fills
 * it and a ReleaseLatchAction that reads it.
 */
package app.masking

import app.masking.PictureMasker.MaskTask
import kotlin.jvm.internal.Ref
import clarity.util.TaskDispatcher

class RenderLoop(private val masker: PictureMasker): Runnable {
  override fun run() {
    while (true) {
      val taskRef = Ref.ObjectRef<MaskTask?>()
      TaskDispatcher.execute(ProcessTaskAction(this.masker, taskRef), null, ReleaseLatchAction(taskRef))
    }
  }
}
