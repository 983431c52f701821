/*
 * Calls onIndexSelected(3) only when index is 3 and getDownTransitionValue returns exactly 1f.
 */
package app.galnora

import animation.core.d2_2

suspend fun AnimatedCardEffect3(
    index: Int,
    onIndexSelected: (Int) -> Unit,
    animationState: d2_2.d_2,
) {
    if (animationState.getDownTransitionValue() == 1f) {
        if (index == 3) {
            onIndexSelected(3)
        }
    }
}
