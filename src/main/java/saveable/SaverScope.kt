package saveable

/**
 * Scope used by a [Saver] to check whether a particular value can be saved.
 */
interface SaverScope {

    /**
     * Returns true if [value] can be saved and false otherwise.
     */
    fun canSave(value: Any): Boolean
}
