package results

/** A loaded value, or that there is none yet. */
sealed class DataResult<out T> {
    object Loading : DataResult<Nothing>()
    data class Success<T>(val data: T) : DataResult<T>()
}
