/*
 * Lays out the search top bar as one full-width row: a back-arrow image that calls onBack, a 16 dp
 * spacer, then SearchDineInExperienceTextField with title, hint, onQueryChange and onTrailing. The
 * row has 16 dp horizontal and 12 dp vertical padding, with status bar padding applied inside
 * that; invoke forwards the composer and flags to content.
 */
package app.search.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.alvora.tbapp.R

class SearchTopBar(
    val onBack: () -> Unit,
    val title: String,
    val hint: String,
    val onQueryChange: Function1<String, Unit>,
    val onTrailing: () -> Unit,
) : Function2<Composer, Int, Unit> {
    private val content: @Composable () -> Unit = {
        val modifierCompanion = Modifier
        val spacing = 16.dp
        Row(
            modifier = modifierCompanion.fillMaxWidth(1.0f).padding(horizontal = spacing, vertical = 12.dp).statusBarsPadding(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val icon = painterResource(R.drawable.ic_arrow_left)
            // Keyed on onBack, so the click handler is rebuilt only when onBack changes.
            val onClick = remember(onBack) { { onBack() } }
            Image(icon, null, modifierCompanion.clickable(onClick = onClick))
            Spacer(modifierCompanion.width(spacing))
            // weight(1.0f, true) gives the field all the width left after the arrow and spacer.
            SearchDineInExperienceTextField(modifierCompanion.weight(1.0f, true), title, hint, onQueryChange, onTrailing)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, i: Int) {
        (content as Function2<Composer, Int, Unit>).invoke(composer, i)
    }
}
