package startup

import clarity.util.Logger2

/** Logs a failed SDK start; the host app carries on without the SDK. */
object StartupJobHandler : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        Logger2.logException(exception)
    }
}
