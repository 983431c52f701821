/*
 * Runs one of two jobs chosen by kind. Kind 0 applies a queued update to a media3 player object;
 * any other kind passes a future to a ConstraintTrackingWorker. On the player path, updates only
 * take full effect once the player's counter falls to zero. At that point the code works out
 * whether a position discontinuity occurred and at what time, then hands everything to player.w0.
 * self and arg1 are untyped and cast at run time, so kind must match what they hold.
 */
package app.misc

import androidx.media3.exoplayer.e_2
import androidx.work.impl.workers.ConstraintTrackingWorker
import java.util.Arrays

/**
 * Runnable that, depending on [kind], applies a pending playback info update to a player
 * or hands a future over to a [ConstraintTrackingWorker].
 */
class StateUpdateRunnable constructor(
    val kind: Int,
    val self: Any,
    val arg1: Any
) : Runnable {

    private fun forwardWorkerFuture(worker: ConstraintTrackingWorker, delegateFuture: com.google.common.util.concurrent.t_2) {
        // Locking worker.f makes the test of worker.r and the write to worker.s one step, relative
        // to any other code that locks the same object.
        synchronized(worker.f) {
            // When worker.r is true, delegateFuture is dropped and worker.s receives a freshly
            // built value instead.
            if (worker.r) {
                worker.s.h(androidx.work.d_2.a_2.b_2())
            } else {
                worker.s.j(delegateFuture)
            }
        }
    }

    private fun applyPlaybackInfoUpdate(player: androidx.media3.exoplayer.d_2) {
        val update = arg1 as e_2.e_3
        player.I -= update.c
        val pendingOperations = player.I
        // The values in player.J and player.K stay on the player, so the discontinuity check below
        // still runs on a later update that brings the count to zero.
        if (update.d) {
            player.J = update.e
            player.K = true
        }
        // With a nonzero count, nothing else happens. For example, I=3 and c=2 leaves 1 and the
        // method returns.
        if (pendingOperations == 0) {
            val newTimeline = update.b.a
            // This branch runs when player.g0.a.p() is false and newTimeline.p() is true; it then
            // resets h0 to -1 and i0 to 0.
            if (!player.g0.a.p() && newTimeline.p()) {
                player.h0 = -1
                player.i0 = 0L
            }
            if (!newTimeline.p()) {
                val windowDefinitionList =
                    (newTimeline as d7.w1_2).i
                val windowDefinitions =
                    Arrays.asList(
                        *windowDefinitionList
                    )
                // The loop below indexes both lists by j, so their sizes are passed to z6.a_2.e
                // before any entry is written.
                z6.a_2.e(windowDefinitions.size == player.p.size)
                for (j in 0 until windowDefinitions.size) {
                    val mediaSource =
                        player.p[j] as androidx.media3.exoplayer.d_2.c_2
                    mediaSource.b = windowDefinitions[j] as w6.z_2
                }
            }
            var positionDiscontinuity = true
            // -9223372036854775807 marks an unset position.
            var positionDiscontinuityTimeMs = -9223372036854775807L
            if (player.K) {
                // When b and d match the player's g0.b and g0.s, no discontinuity is reported.
                if (update.b.b == player.g0.b &&
                    update.b.d == player.g0.s
                ) {
                    positionDiscontinuity = false
                }
                if (positionDiscontinuity) {
                    // If newTimeline.p() and update.b.b.b() are both false, the time is the
                    // requested position plus period.e, read after newTimeline.g is called with
                    // player.o. For example, d=5000 and e=1000 give 6000. Otherwise the time is
                    // update.b.d.
                    positionDiscontinuityTimeMs = if (!newTimeline.p() &&
                        !update.b.b.b()
                    ) {
                        val playbackInfo = update.b
                        val periodId = playbackInfo.b
                        val requestedPosition = playbackInfo.d
                        val periodUid = periodId.a
                        val period = player.o
                        newTimeline.g(periodUid, period)
                        requestedPosition + period.e
                    } else {
                        update.b.d
                    }
                }
            } else {
                // Without player.K set, no discontinuity is reported and the time keeps the unset
                // marker.
                positionDiscontinuity = false
            }
            // K is cleared here, so the next batch of updates must set it again through update.d.
            player.K = false
            // Passes the update's b, the discontinuity flag, player.J and the computed time; the
            // values 1, -1 and false are fixed.
            player.w0(
                update.b,
                1,
                positionDiscontinuity,
                player.J,
                positionDiscontinuityTimeMs,
                -1,
                false
            )
        }
    }

    override fun run() {
        when (kind) {
            // Only kind 0 takes the player path. A kind that does not match self and arg1 fails
            // with ClassCastException.
            0 -> applyPlaybackInfoUpdate(self as androidx.media3.exoplayer.d_2)
            else -> forwardWorkerFuture(self as ConstraintTrackingWorker, arg1 as com.google.common.util.concurrent.t_2)
        }
    }
}
