/*
 * Creates a new SourceAnimationState over the same source each time create is called.
 */
package animation.core

class AnimationStateFactory<T>(
    val source: AnimationSource
) : StateFactory<T> {

    override fun create(): SourceAnimationState<T, *> {
        return SourceAnimationState(source)
    }
}
