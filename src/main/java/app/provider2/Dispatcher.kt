package app.provider2

/** Passes an error raised by the network layer on to the screens that show it. */
interface Dispatcher {
    fun dispatch(exception: Exception)
}
