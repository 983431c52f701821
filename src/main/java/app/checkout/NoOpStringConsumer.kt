package app.checkout

/**
 * Accepts any string and ignores it, whatever the value.
 */
private class NoOpStringConsumer : (String) -> Unit {
    override fun invoke(value: String) {
        // Intentionally does nothing
    }
}
