/*
 * Calls onIndexSelected(2) only when index is 2 and getReorderTransitionValue returns exactly 1f.
 */
package app.galnora

import animation.core.d2_2

suspend fun AnimatedCardEffect2(
    index: Int,
    onIndexSelected: (Int) -> Unit,
    animationState: d2_2.d_2,
) {
    if (animationState.getReorderTransitionValue() == 1f) {
        if (index == 2) {
            onIndexSelected(2)
        }
    }
}
