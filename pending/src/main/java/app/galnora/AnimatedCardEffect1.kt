/*
 * Calls onIndexSelected(1) only when index is 1 and the state value equals exactly 1f.
 */
package app.galnora

import animation.core.d2_2

suspend fun AnimatedCardEffect1(
    index: Int,
    onIndexSelected: (Int) -> Unit,
    animationState: d2_2.d_2,
) {
    if ((animationState.u.value as Number).toFloat() == 1f) {
        if (index == 1) {
            onIndexSelected(1)
        }
    }
}
