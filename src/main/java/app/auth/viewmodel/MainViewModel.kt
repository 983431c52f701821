/*
 * Collects the refresh-token flow from creation. A true value starts sign-out in its own
 * viewModelScope coroutine, so collectLatest cancelling the block on a newer value won't cancel
 * it, and sets the state to true. False values change nothing. The state starts false, and this
 * class never resets it.
 */
package app.auth.viewmodel

import androidx.lifecycle.viewModelScope
import app.account4.BooleanProvider
import app.account4.SuspendAction
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MainViewModel(
    private val refreshTokenUseCase: BooleanProvider,
    private val signOutUseCase: SuspendAction
) : BaseAuthViewModel() {

    private val refreshTokenState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    init {
        viewModelScope.launch {
            refreshTokenUseCase()
                .collectLatest {
                    if (it) {
                        viewModelScope.launch { signOutUseCase() }
                        refreshTokenState.value = true
                    }
                }
        }
    }

    override fun getState(): MutableStateFlow<Boolean> = refreshTokenState
}
