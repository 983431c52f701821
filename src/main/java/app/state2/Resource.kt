package app.state2

/**
 * A loadable value with its state: the data once loaded, or the error that stopped the load.
 * One instance is kept per [ResourceLiveData] and republished on each change.
 */
class Resource<T>(
    var data: T? = null,
    var status: Status = Status.CREATED,
    var error: Throwable? = null,
) {
    enum class Status { CREATED, LOADING, SUCCESS, ERROR }

    /** The same state under the name some callers use. */
    var state: Status
        get() = status
        set(value) {
            status = value
        }

    /** The states under the name [state] callers use. */
    object ResourceState {
        val CREATED = Status.CREATED
        val LOADING = Status.LOADING
        val SUCCESS = Status.SUCCESS
        val ERROR = Status.ERROR
    }

    val isLoading: Boolean get() = status == Status.LOADING
    val isSuccess: Boolean get() = status == Status.SUCCESS
    val isError: Boolean get() = status == Status.ERROR
}
