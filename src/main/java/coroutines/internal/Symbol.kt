/*
 * Named marker whose string form wraps the name in brackets: Symbol("NULL") prints "<NULL>".
 */
package coroutines.internal

class Symbol(val name: String) {
    override fun toString() = "<$name>"
}
