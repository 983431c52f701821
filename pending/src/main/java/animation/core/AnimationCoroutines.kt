/*
 * Runs frame-driven animations as suspending calls: the entry points build a TargetValueAnimation
 * or FactoryBasedAnimation and hand it to animate. animate waits for frames from the context's
 * monotonic frame clock, or through awaitInfiniteAnimationFrame for infinite animations. On each
 * frame, advanceAnimation samples value and velocity at the scaled play time, copies them into the
 * shared AnimationState and then calls the caller's block. The AnimationFrameScope is created on
 * the first frame and kept in a Ref, and frames keep coming until its running flag is cleared. On
 * cancellation the scope is stopped, and the state is marked idle only if no other animation has
 * written a newer frame time into it.
 */
package animation.core

import adapters.FrameBlockAdapter
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.ui.MotionDurationScale
import callbacks.DefaultAnimateCallback
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException

object AnimationCoroutines {

    /**
     * Animates a bare float from start to end with no caller-owned state. Passing Long.MIN_VALUE
     * makes the first frame become the start time, and the two-float block is wrapped in
     * FrameBlockAdapter to fit the frame-scope callback that animate expects.
     */
    suspend fun animateTo(
        start: Float,
        end: Float,
        startVelocity: Float = 0f,
        animationSpec: AnimationSpec<Float> = spring(),
        block: (Float, Float) -> Unit
    ) {
        val typeConverter = TwoDimConverters.floatConverter
        val convertToVector = typeConverter.convertToVector
        // When the converter returns null for the start velocity, a fresh vector shaped from the
        // start value is used instead.
        val velocityVector = convertToVector(startVelocity) ?: convertToVector(start).newVector()
        val animation = TargetValueAnimation(animationSpec, typeConverter, start, end, velocityVector)
        animate(
            AnimationState(typeConverter, start, velocityVector),
            animation,
            Long.MIN_VALUE,
            FrameBlockAdapter(block, 3)
        )
    }

    /**
     * A startTimeNanos of Long.MIN_VALUE means "start on the next frame"; any other value starts
     * the animation at that time and samples it at once, before the first wait.
     */
    suspend fun <T, V : AnimationVector> animate(
        state: AnimationState<T, V>,
        animation: Animation<T, V>,
        startTimeNanos: Long,
        block: (AnimationFrameScope<T, V>) -> Unit
    ) {
        // Value and velocity at play time zero seed the scope that is created for the first frame.
        val initialValue = animation.getValueFromNanos(0L)
        val initialVelocityVector = animation.getVelocityVectorFromNanos(0L)
        // Set once the first frame has been handled
        val lateInitScope = Ref.ObjectRef<AnimationFrameScope<T, V>>()
        try {
            if (startTimeNanos == Long.MIN_VALUE) {
                // Without a start time the animation starts on the next frame
                val durationScale = coroutineContext.getAnimationScale()
                // The loop below dereferences the Ref with !!, so this first-frame callback must
                // have filled it by the time withFrameNanos or awaitInfiniteAnimationFrame
                // returns.
                val onFrame = FirstFrameCallback(
                    lateInitScope, initialValue, animation, initialVelocityVector, state, durationScale, block
                )
                if (animation.isInfinite) {
                    awaitInfiniteAnimationFrame(onFrame)
                } else {
                    coroutineContext.monotonicFrameClock.withFrameNanos(onFrame::invoke)
                }
            } else {
                // With a known start time, start and last frame time are the same. The advance
                // below therefore samples play time (t - t) / scale = 0, the initial value.
                val scope = AnimationFrameScope(
                    initialValue,
                    animation.typeConverter,
                    initialVelocityVector,
                    startTimeNanos,
                    animation.targetValue,
                    startTimeNanos,
                    StopRunningCallback(state)
                )
                advanceAnimation(scope, startTimeNanos, coroutineContext.getAnimationScale(), animation, state, block)
                lateInitScope.element = scope
            }
            // The duration scale is read again on every frame, so a change to MotionDurationScale
            // applies from the next frame on.
            while (lateInitScope.element!!.isRunningState.value) {
                val durationScale = coroutineContext.getAnimationScale()
                val onFrame = NextFrameCallback(lateInitScope, durationScale, animation, state, block)
                if (animation.isInfinite) {
                    awaitInfiniteAnimationFrame(onFrame)
                } else {
                    coroutineContext.monotonicFrameClock.withFrameNanos(onFrame::invoke)
                }
            }
        } catch (e: CancellationException) {
            lateInitScope.element?.isRunningState?.value = false
            // If the state's last frame time differs from this scope's, another animation has
            // written to the state since, and its running flag is left alone.
            if (lateInitScope.element?.lastFrameTimeNanos == state.lastFrameTimeNanos) {
                state.isRunning = false
            }
            // Cancellation is rethrown so callers still see the coroutine as cancelled.
            throw e
        }
    }

    /**
     * Builds the animation from the state's current value and velocity. In sequential mode it
     * continues from the state's last frame time instead of waiting for a new first frame.
     */
    suspend fun <T, V : AnimationVector> AnimationState<T, V>.animateFromSource(
        factory: StateFactory<T>,
        sequentialAnimation: Boolean,
        block: (AnimationFrameScope<T, V>) -> Unit
    ) {
        val animation = FactoryBasedAnimation(factory, typeConverter, valueState.value, velocityVector)
        animate(
            this,
            animation,
            if (sequentialAnimation) lastFrameTimeNanos else Long.MIN_VALUE,
            block
        )
    }

    /**
     * Animates this state from its current value and velocity to targetValue. As in
     * animateFromSource, sequentialAnimation picks the state's last frame time or the next frame
     * as the start.
     */
    suspend fun <V : AnimationVector> AnimationState<Float, V>.animateToFloat(
        targetValue: Float,
        animationSpec: AnimationSpec<Float> = spring(),
        sequentialAnimation: Boolean = false,
        block: (AnimationFrameScope<Float, V>) -> Unit = DefaultAnimateCallback(3)
    ) {
        val animation = TargetValueAnimation(animationSpec, typeConverter, valueState.value, targetValue, velocityVector)
        animate(
            this,
            animation,
            if (sequentialAnimation) lastFrameTimeNanos else Long.MIN_VALUE,
            block
        )
    }

    /**
     * A context without MotionDurationScale gives a scale of 1. A negative scale is reported
     * through preconditionFailed.
     */
    fun CoroutineContext.getAnimationScale(): Float {
        val scaleFactor = get(MotionDurationScale.Key)?.scaleFactor ?: 1f
        if (scaleFactor >= 0f) {
            return scaleFactor
        }
        preconditionFailed("negative scale factor")
        return scaleFactor
    }

    /**
     * Velocity is copied element by element into the state's existing vector. The loop is bounded
     * by the state vector's size, so both vectors are expected to have the same length.
     */
    fun <T, V : AnimationVector> syncSourceSampledAnimationState(
        scope: AnimationFrameScope<T, V>,
        state: AnimationState<T, V>
    ) {
        state.valueState.value = scope.valueState.value
        val stateVelocity = state.velocityVector
        val scopeVelocity = scope.velocityVector
        val size = stateVelocity.size
        for (i in 0 until size) {
            stateVelocity.set(scopeVelocity.get(i), i)
        }
        state.finishedTimeNanos = scope.finishedTimeNanos
        state.lastFrameTimeNanos = scope.lastFrameTimeNanos
        state.isRunning = scope.isRunningState.value
    }

    /**
     * Play time is the elapsed frame time divided by the duration scale. For example, start
     * 1_000_000_000 ns, frame 1_500_000_000 ns and scale 2 give (500_000_000 / 2) = 250_000_000
     * ns.
     */
    fun <T, V : AnimationVector> advanceAnimation(
        scope: AnimationFrameScope<T, V>,
        frameTimeNanos: Long,
        animationDurationScale: Float,
        animation: Animation<T, V>,
        state: AnimationState<T, V>,
        block: (AnimationFrameScope<T, V>) -> Unit
    ) {
        // A zero scale jumps straight to the end of the animation
        val playTimeNanos = if (animationDurationScale == 0f) {
            animation.durationNanos
        } else {
            ((frameTimeNanos - scope.startTimeNanos) / animationDurationScale).toLong()
        }
        scope.lastFrameTimeNanos = frameTimeNanos
        scope.valueState.value = animation.getValueFromNanos(playTimeNanos)
        scope.velocityVector = animation.getVelocityVectorFromNanos(playTimeNanos)
        // Once finished, the finish time is this frame's time, and clearing the running flag ends
        // the frame loop in animate.
        if (animation.isFinishedFromNanos(playTimeNanos)) {
            scope.finishedTimeNanos = scope.lastFrameTimeNanos
            scope.isRunningState.value = false
        }
        // The state is synced before the block runs, so the block already sees the updated state.
        syncSourceSampledAnimationState(scope, state)
        block(scope)
    }
}
