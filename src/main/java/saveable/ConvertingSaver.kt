package saveable

/**
 * Saver which can be used to convert Original type into Saveable and the other way around.
 */
class ConvertingSaver(
    private val saver: SaverScope.(Any) -> Any?,
    private val restorer: (Any) -> Any?
) : Saver<Any, Any> {
    /**
     * Both directions delegate to the lambdas; a null from saver prohibits saving.
     */
    override fun SaverScope.save(value: Any) = saver(value)

    override fun restore(value: Any) = restorer(value)
}
