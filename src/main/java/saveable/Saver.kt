package saveable

/**
 * Bidirectional converter between [Original] which is the type of data user want to keep saved,
 * and a subtype of [Any] which is the type you need for the storage.
 */
interface Saver<Original, Saveable : Any> {

    /**
     * Restore [Original] object from the [Saveable] data.
     *
     * @param value [Saveable] value to convert into [Original] object
     * @return [Original] or null to be not restored.
     */
    fun restore(value: Saveable): Original?

    /**
     * Save [value] into [Saveable] object.
     *
     * @param scope SaverScope which can be used by the Saver to decide if the value can be saved
     * @param value [Original] value to convert into one of the primitive types
     * @return primitive object you need for the storage or null to prohibit saving given object.
     */
    fun SaverScope.save(value: Original): Saveable?

}
