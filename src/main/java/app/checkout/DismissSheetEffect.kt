package app.checkout

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that runs [block] once.
 * */
fun dismissSheetEffect(block: suspend () -> Unit): suspend CoroutineScope.() -> Unit = {
    block()
}
