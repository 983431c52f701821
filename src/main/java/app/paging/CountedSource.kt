/*
 * Provides items as a sequence and counts them by iterating it fully on each read of count.
 */
package app.paging

interface CountedSource<T> {

    val count get() = items().count()

    fun items(): Sequence<T>
}
