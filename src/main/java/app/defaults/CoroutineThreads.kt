package app.defaults

/** The app's shared coroutine threads, as SharedDefaults binds them; no code asks for them by a member yet. */
interface CoroutineThreads
