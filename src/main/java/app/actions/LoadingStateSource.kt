/*
 * Contract returning a star-projected state flow chosen by a boolean flag.
 */
package app.actions

import kotlinx.coroutines.flow.StateFlow

interface LoadingStateSource {
    fun loadingState(loading: Boolean): StateFlow<*>
}
