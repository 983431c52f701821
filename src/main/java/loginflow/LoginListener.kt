package loginflow

/** Told the outcome of a social login: the signed-in user, or the error that ended it. */
interface LoginListener {
    fun onSuccess(result: Any?)

    fun onError(e: RuntimeException)
}
