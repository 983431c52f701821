package norsara.com.core.other

/** Drops a call's result on purpose, for calls made only for their effect. */
@Suppress("UnusedReceiverParameter")
fun Any?.ignoreResult() = Unit
