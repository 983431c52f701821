/*
 * Holds the ordered components of a text context menu. toString prints each component on its own
 * indented line, and EMPTY has none.
 */
package app.textcontextmenu

internal class TextContextMenuData(
    val components: List<TextContextMenuComponent>,
) {
    override fun toString(): String = buildString {
        append("TextContextMenuData(")
        append("components=${components.joinToString("\n\t")}")
        append(")")
    }

    companion object {
        val EMPTY = TextContextMenuData(components = emptyList())
    }
}
