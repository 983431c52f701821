/*
 * Shows the vertical "more" icon as a clickable image whose click passes this row's index to
 * onAction, inside an animated-visibility scope. The click lambda is remembered and rebuilt
 * whenever onAction or index changes.
 */
package app.address4

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.alvora.tbapp.R
import ralvolor.clickableModifier

class MoreButtonContent(
    private val onAction: (Int) -> Unit,
    private val index: Int
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val painter = painterResource(R.drawable.ic_more_vertical, composer, 6)
        val action = onAction
        val actionChanged = composer.changed(action)
        val i = index
        val invalid = actionChanged or composer.changed(i)
        var onClick = composer.rememberedValue()
        // Rebuilding on a change to either input keeps the click from firing with a stale index;
        // for example, after the row moves from index 2 to 3, the click reports 3.
        if (invalid || onClick === Composer.Empty) {
            onClick = OnIndexDeleted(action, i)
            composer.updateRememberedValue(onClick)
        }
        Image(
            painter, null,
            clickableModifier(
                6,
                composer,
                onClick as () -> Unit,
                Modifier
            ), null, null, 0f, null,
            composer, 56, 120
        )
    }
}
