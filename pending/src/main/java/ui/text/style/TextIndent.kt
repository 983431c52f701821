package ui.text.style

import unit.TextUnit
import unit.sp

/**
 * [TextIndent] specifies the indentation of a paragraph.
 *
 * @param firstLine indent size of first line of the paragraph
 * @param restLine indent size for rest of the lines of the paragraph. `restLine` can
 * be used in a similar way to a hanging indent
 */
class TextIndent (val firstLine: TextUnit = 0.sp, val restLine: TextUnit = 0.sp) {
    /**
     * Both lines are compared with isEqualTo. hashCode uses the same two fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextIndent) return false

        if (!(firstLine isEqualTo other.firstLine)) return false
        if (!(restLine isEqualTo other.restLine)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = firstLine.hashCode()
        result = 31 * result + restLine.hashCode()
        return result
    }

    override fun toString(): String {
        return "TextIndent(firstLine=${firstLine.toString()}, restLine=${restLine.toString()})"
    }

    companion object {
        /**
         * Equal to a TextIndent built with default arguments, because both use 0.sp for each line.
         */
        val None = TextIndent(firstLine = 0.sp, restLine = 0.sp)
    }
}
