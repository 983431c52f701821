/*
 * Kind 0 returns a new ActiveFenteNoMapper; any other kind turns a PlatformParagraphStyle into a
 * two-entry list through the given SaverScope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di.modules

import fenteno.ActiveFenteNoMapper
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.EmojiSupportMatch
import androidx.compose.ui.text.PlatformParagraphStyle
import androidx.compose.ui.text.Saver
import androidx.compose.ui.text.save
import kotlin.collections.arrayListOf

class OptionListFactory(val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        // Each call creates a new instance.
        0 -> ActiveFenteNoMapper()
        else -> {
            // Both casts throw ClassCastException if the caller passes anything but a SaverScope
            // and a PlatformParagraphStyle.
            val guard = first as SaverScope
            val parameters = second as PlatformParagraphStyle

            // The first entry is includeFontPadding, unchanged; only emojiSupportMatch is wrapped
            // through save with EmojiSupportMatch.Saver and the guard.
            arrayListOf(
                parameters.includeFontPadding,
                save(parameters.emojiSupportMatch, EmojiSupportMatch.Saver, guard)
            )
        }
    }
}
