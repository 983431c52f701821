/*
 * Describes a menu entry tied to a TextClassification, which may be null, and an index. toString
 * lists the key, the classification and the index.
 */
package app.textcontextmenu

import android.view.textclassifier.TextClassification

internal class TextContextMenuRemoteActionItem(
    key: Any?,
    val textClassification: TextClassification?,
    val index: Int,
) : TextContextMenuComponent(key) {
    override fun toString(): String = buildString {
        append("TextContextMenuRemoteActionItem(")
        append("key=$key, ")
        append("textClassification=$textClassification, ")
        append("index=$index")
        append(")")
    }
}
