/*
 * Runs the owner's callback at a fixed index when one is set.
 */
package app.masking

class CallbackRunner(private val owner: CallbackHolder, private val index: Int): () -> Unit {
  override fun invoke() {
    val callback = owner.callbacks[index]
    callback?.invoke()
  }
}
