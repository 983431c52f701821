package app.checkout

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Launched by [DismissAndLaunchAction] once the loader is hidden: runs the sheet's follow-up
 * [block] in the launching scope. The second argument is the completion a compiled suspend lambda
 * takes; it is always null here.
 */
class SheetDelayEffect(
    private val block: suspend () -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        block()
    }
}
