/*
 * Holds the resume state for SessionFirelogPublisherImpl.shouldLogSession and re-enters that
 * method, passing itself, whenever it resumes.
 */
package sessions

import continuations.Continuation2
import continuations.DebugMetadata

@DebugMetadata(
  c = "com.google.firebase.sessions.SessionFirelogPublisherImpl",
  f = "SessionFirelogPublisher.kt",
  l = [98, 104],
  m = "shouldLogSession",
)
class ShouldLogSessionContinuation(
  val publisher: SessionFirelogPublisherImpl,
  continuation: Continuation2
) : Continuation2(continuation) {

  var result: Any? = null
  var label: Int = 0
  var session: SessionFirelogPublisherImpl? = null

  override fun invokeSuspend(result: Any?): Any? {
    this.result = result
    // OR-ing Int.MIN_VALUE sets only the sign bit, so the lower bits of label stay intact.
    this.label = label or Int.MIN_VALUE
    return publisher.shouldLogSession(this)
  }
}
