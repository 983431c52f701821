package v2

/** Maps an int to a value; MixedDefinitions passes the result on unchanged. */
fun interface IntMapper {
    fun map(value: Int): Any?
}
