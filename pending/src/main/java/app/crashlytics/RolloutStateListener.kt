/*
 * Takes each assignment from the rollout state passed to a, cuts its value to 256 characters and
 * rebuilds it as a b_2, then passes the list to the subscriber's f while holding a lock on f. Only
 * when that call returns true does it read f back and pass an o_2, built from the subscriber and
 * that list, on through rolloutsStateSubscriber.b.b.a.
 */
package app.crashlytics

import android.util.Log
import dl.c_2
import dl.d_2
import dl.e_2
import app.events3.b_2
import app.events3.l_2
import app.events3.o_2
import app.events3.q_2

/**
 * Copies changed rollout assignments into the Crashlytics rollout state and schedules an update
 * when the stored state changed.
 */
internal class RolloutStateListener(
  private val rolloutsStateSubscriber: q_2
) : e_2 {
  override fun a(rolloutsState: c_2) {
    val rolloutAssignments: Iterable<d_2> = rolloutsState.a
    val rolloutsStateToPublish: MutableList<l_2> = ArrayList()
    for (rolloutAssignment: d_2 in rolloutAssignments) {
      // Values are cut off after 256 characters.
      var value: String = rolloutAssignment.b()
      // A 300-character value keeps characters 0 to 255; a value of exactly 256 characters is left
      // as is.
      if (value.length > 256) {
        value = value.substring(0, 256)
      }
      rolloutsStateToPublish.add(
        b_2(
          rolloutAssignment.c(),
          rolloutAssignment.a(),
          value,
          rolloutAssignment.e(),
          rolloutAssignment.d()
        )
      )
    }
    val rolloutsList = rolloutsStateSubscriber.f
    // The test on f and the read from f both run under this one lock.
    synchronized(rolloutsList) {
      if (rolloutsStateSubscriber.f.b(rolloutsStateToPublish)) {
        val assignments: List<l_2> = rolloutsStateSubscriber.f.a()
        rolloutsStateSubscriber.b.b.a(o_2(rolloutsStateSubscriber, assignments))
      }
    }

    if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
      Log.d("FirebaseCrashlytics", "Updated Crashlytics Rollout State", null)
    }
  }
}
