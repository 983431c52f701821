package account

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Shared between the screens of one activity: passes on account updates and requests to open the
 * support chat.
 */
class SharedAccountUpdateViewModel : ViewModel() {

    private val supportChat = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    private val accountUpdates = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /**
     * Emits true each time a screen asks for the support chat.
     */
    val navigator: Flow<Boolean> = supportChat

    /**
     * Emits each time the account (or its cashier card) was updated.
     */
    val accountUpdated: Flow<Unit> = accountUpdates

    fun supportChatRequests(): Flow<Boolean> = supportChat

    fun onSupportRequested() {
        supportChat.tryEmit(true)
    }

    fun onAccountUpdated() {
        accountUpdates.tryEmit(Unit)
    }

    fun cashierCardUpdate() {
        accountUpdates.tryEmit(Unit)
    }

    /** Drops the requests and updates not yet taken, so the screens start afresh. */
    fun reset() {
        supportChat.resetReplayCache()
        accountUpdates.resetReplayCache()
    }
}
