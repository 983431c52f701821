package states

/** Why a step failed, as a message to show (null: the general one). */
class StateError(private val message: String?) {
    fun getErrorString(): String? = message
}

/** A value being loaded: loading, loaded, or failed. */
sealed class DataState<out T> {
    object Loading : DataState<Nothing>()
    data class Success<T>(val data: T) : DataState<T>()
    data class Error(val error: StateError) : DataState<Nothing>()
}

/** A change being made: in progress, done, or failed. */
sealed class ActionState {
    object InProgress : ActionState()
    object Done : ActionState()
    data class Failed(val error: StateError) : ActionState()
}
