package lastorder

/** When the user last declined the marketing opt-in (epoch millis), 0 when never. */
fun interface LastOrderTimeProvider {
    operator fun invoke(): Long
}
