/*
 * Describes one labeled menu entry with an icon and a click handler. toString shows the key, label
 * and icon but leaves out onClick.
 */
package app.textcontextmenu

internal class TextContextMenuItem(
    val label: String,
    val onClick: (event: TextContextMenuItemEvent) -> Unit,
    val leadingIcon: Int,
    key: Any,
) : TextContextMenuComponent(key) {
    override fun toString(): String = buildString {
        append("TextContextMenuItem(")
        append("key=$key, ")
        append("label=\"$label\", ")
        append("leadingIcon=$leadingIcon")
        append(")")
    }
}
