/*
 * Renders the search top app bar as an object that is itself a composable lambda, so it can be
 * passed wherever a @Composable () -> Unit slot is expected. Each invocation builds new
 * SearchInputRow and ClearButtonSlot instances from the constructor values. The same state holders
 * given to this class are handed on to those slots, so the clear button appears and disappears as
 * isFocused changes.
 */
package app.ui.form2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A centered top app bar that:
 *  • Uses the search input row as its title
 *  • Uses [container] as the navigation icon
 *  • Shows the clear button in its actions
 */
internal class SearchBarContent(
    private val container: @Composable () -> Unit,
    private val textFieldState: FocusRequester,
    private val onTextChange: (String) -> Unit,
    private val focusRequester: MutableState<FocusRequester?>,
    private val focusRequesterTwo: MutableState<FocusRequester?>,
    private val onSearch: (String) -> Unit,
    private val maxLength: Int,
    private val isFocused: MutableState<Boolean>,
    private val onClear: () -> Unit
) : @Composable () -> Unit{
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke() {
        // The 16 dp end padding wraps the whole bar, so the actions slot holding the clear button
        // sits inset from the right edge.
        Box(modifier = Modifier.padding(end = 16.dp)) {
            // containerColor is fixed to white, replacing the default Material container color.
            CenterAlignedTopAppBar(
                title = SearchInputRow(
                    textFieldState,
                    onTextChange,
                    focusRequester,
                    focusRequesterTwo,
                    onSearch,
                    maxLength
                ),
                navigationIcon = container,
                actions = ClearButtonSlot(onClear = onClear, visibleState = isFocused),
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = Color.White)
            )
        }
    }
}
