package app.location.usecases

/**
 * Clears the current address and fetches the addresses again.
 */
interface SessionRefresher {
	/**
	 * Suspends, so it must be called from a coroutine.
	 */
	suspend fun refresh()
}
