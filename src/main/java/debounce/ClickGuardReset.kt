package debounce

/** Lets the guarded listeners take taps again. */
class ClickGuardReset(private val clickGuard: ClickGuard) : Runnable {
    override fun run() {
        clickGuard.enabled = true
    }
}
