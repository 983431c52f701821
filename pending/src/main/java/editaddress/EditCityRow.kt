/*
 * Shows the city row as an exposed dropdown box. It keeps four remembered states: the field text,
 * the loaded cities, an error flag and whether the menu is open. A lifecycle-bound collector fills
 * these states from viewModel.getCities(). All of them are passed to CityEditorContent, which
 * edits them.
 */
package editaddress

import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.flowstate.ResultState
import com.alvora.tbapp.features.location.models.user.City
import editaddress.viewmodel.EditAddressViewModelBase

@Composable
fun EditCityRow(
    viewModel: EditAddressViewModelBase,
    text: String?,
    isFocused: Boolean,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val lifecycle = lifecycleOwner.lifecycle

    // The text parameter is read only on first composition, so a new value passed later does not
    // reset the field.
    val cityState = remember {
        mutableStateOf(TextFieldValue(text = text.orEmpty()))
    }
    val cities = remember {
        mutableStateOf(emptyList<City>())
    }
    val error = remember {
        mutableStateOf(false)
    }
    val visibleRow = remember {
        mutableStateOf(false)
    }

    // The effect is keyed on Unit, so it starts once per composition. repeatOnLifecycle cancels
    // collection when the lifecycle drops below STARTED and calls getCities() again on each
    // restart.
    LaunchedEffect(
        key1 = Unit,
        block = {
            lifecycle.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                viewModel.getCities().collect {
                    // Failed sets the error flag and nothing here clears it; loading and other
                    // states are ignored.
                    when (it) {
                        is ResultState.Failed -> error.value = true
                        is ResultState.Success -> {
                            // A non-empty list opens the menu and an empty list closes it,
                            // whatever the user had open.
                            visibleRow.value = it.data.isNotEmpty()
                            cities.value = it.data
                        }
                        else -> Unit
                    }
                }
            }
        }
    )

    // onExpandedChange writes straight back to visibleRow, so the user's toggles and the loaded
    // data share one flag.
    ExposedDropdownMenuBox(
        expanded = visibleRow.value,
        onExpandedChange = { visibleRow.value = it },
        content = {
            CityEditorContent(
                viewModel = viewModel,
                isFocused = isFocused,
                cityState = cityState,
                error = error,
                visibleRow = visibleRow,
                cities = cities,
                cityId = text
            )
        }
    )
}
