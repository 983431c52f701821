package app.account4

/**
 * A suspending action with no input and no result, such as signing out or clearing the user's
 * local data. It can be run with [execute] or called directly.
 */
fun interface SuspendAction {

    suspend fun execute()

    suspend operator fun invoke() = execute()
}
