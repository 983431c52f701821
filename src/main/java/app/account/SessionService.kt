package app.account

/** Starts the session of the user just stored (login step 2, after the user is saved). */
fun interface SessionService {
    suspend operator fun invoke()
}
