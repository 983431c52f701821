/*
 * Shows the filled close-circle drawable as an image inside an AnimatedVisibility scope and calls
 * onClear when it is clicked; invoke forwards the scope, composer and flags to content.
 */
package app.search.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.alvora.tbapp.R

class ClearIconContent(
    val onClear: () -> Unit,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    /**
     * The click lambda is remembered with onClear as key, so it is rebuilt only when onClear
     * changes.
     */
    private val content: @Composable AnimatedVisibilityScope.() -> Unit = {
        val icon = painterResource(R.drawable.ic_close_circle_filled)
        val onClick = remember(onClear) { { onClear() } }
        Image(icon, null, Modifier.clickable(onClick = onClick))
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(AnimatedVisibility: AnimatedVisibilityScope, composer: Composer, i: Int) {
        (content as androidx.compose.runtime.internal.ComposableLambda).invoke(AnimatedVisibility, composer, i)
    }
}
