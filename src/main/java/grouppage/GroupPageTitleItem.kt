/*
 * Shows the current group page model's description as 14 sp text in the primary text colour,
 * padded 16 at both sides and at the bottom. The text is read from titleState inside the
 * composable body, so a change to that state's value updates the shown description.
 */
package grouppage

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.groceries.ui.ColorTokens
import app.groups.model.GroupPageUiModel
import ralvolor.regularTextStyle

/**
 * The caller owns the state. This class only reads its value and never writes to it.
 */
class GroupPageTitleItem(val titleState: MutableState<GroupPageUiModel?>) :
    Function3<LazyItemScope, Composer, Int, Unit> {
    private val content: @Composable LazyItemScope.() -> Unit = {
        val buttonItemKt = titleState.value
        // A null model or a null description falls back to an empty string, so the text is still
        // shown.
        val description = buttonItemKt?.description ?: ""
        val padding = 16.dp
        Text(
            text = description,
            modifier = Modifier.padding(horizontal = padding).padding(bottom = padding),
            style = regularTextStyle(ColorTokens.textPrimary, 14.sp),
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        (content as androidx.compose.runtime.internal.ComposableLambda).invoke(scope, composer, changed)
    }
}
