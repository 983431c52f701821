/*
 * Walks character boundaries of a sequence by handing each step to a JDK character BreakIterator.
 */
package text.segment

import java.text.BreakIterator
import shared.OffsetIterator

/**
 * Steps over the character boundaries of a sequence using [BreakIterator.getCharacterInstance].
 * */
class CharacterBreakIterator(sequence: CharSequence) : OffsetIterator(11) {
    private val breakIterator = BreakIterator.getCharacterInstance().also {
        // setText takes a String copy, so later edits to a mutable sequence are not seen.
        it.setText(sequence.toString())
    }

    override fun nextOffset(offset: Int): Int = breakIterator.following(offset)

    override fun previousOffset(offset: Int): Int = breakIterator.preceding(offset)
}
