package restaurant.mapping

/** Turns one model into another. */
interface Mapper<in I, out O> {
    fun map(input: I): O
}
