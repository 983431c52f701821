/*
 * Contract with one invoke call returning a star-projected state flow.
 */
package app.actions

import kotlinx.coroutines.flow.StateFlow

interface ProgressStateSource {
    fun invoke(): StateFlow<*>
}
