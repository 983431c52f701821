/*
 * Shows a language picker: a title, one row per language with its flag, name and radio button, and
 * a confirm button. A tap on a row only changes a selection held in remembered local state. The
 * choice reaches the caller through onLanguageSelected only when the confirm button is pressed.
 * The selection starts at selectedLanguage or, when that is null, at the first list item, so it is
 * null only when both are missing, and confirming then calls nothing.
 */
package app.language2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.calendar.ui.TintedButton
import app.groceries.ui.ColorTokens
import app.language.LanguageSettings
import localization.LocaleManager
import app.model.language.LanguageItem
import app.ui.compose2.ThemeColors
import com.alvora.tbapp.R
import androidx.compose.ui.graphics.Color

@Composable
fun LanguageSelection(
    selectedLanguage: LanguageItem?,
    languageList: List<LanguageItem>,
    dialogTitle: String = LocaleManager.language,
    onLanguageSelected: (LanguageItem) -> Unit
) {
    // remember has no keys, so selectedLanguage and languageList are read for the start value only
    // on first composition; later changes to these arguments do not reset the selection.
    val languageSelectionState: MutableState<LanguageItem?> =
        remember { mutableStateOf(selectedLanguage ?: languageList.firstOrNull()) }

    Column(modifier = Modifier.fillMaxWidth(1f).background(Color.Transparent).padding(16.dp)) {
        Text(
            text = stringResource(R.string.page_language_title),
            style = TextStyle(
                color = ColorTokens.Text,
                fontSize = 20.sp,
                fontWeight = FontWeight(700),
                fontFamily = FontFamily(
                    Font(R.font.takeaway_sans_bold)
                ),
                textAlign = TextAlign.Start,
                lineHeight = 28.sp
            )

        )

        Spacer(Modifier.height(18.dp))
        // A row counts as selected when its item equals the held selection. Reading the state here
        // makes a new selection redraw the rows.
        languageList.forEach { languageItem ->
            val selected = languageSelectionState.value == languageItem
            // The whole row is the click target, with radio-button semantics and no press
            // indication. Its test tag is languageItemTag_ followed by the item's languageKey, so
            // each row can be found separately.
            Row(
                modifier = Modifier
                    .selectable(
                        selected = selected,
                        interactionSource = MutableInteractionSource(),
                        indication = null,
                        role = Role.RadioButton,
                        onClick = {
                            LanguageItemClick(languageItem, languageSelectionState)
                        }
                    )
                    .testTag("languageItemTag_" + languageItem.languageKey),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // getValue throws NoSuchElementException when languageFlags has no entry for this
                // key, so every listed languageKey needs a flag resource.
                val flag = LanguageSettings.languageFlags.getValue(languageItem.languageKey)
                Image(
                    painter = painterResource(id = flag),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = 16.dp, bottom = 16.dp)
                        .height(24.dp)
                )
                // weight(1f) gives the name all width left after the flag and the radio button,
                // which pushes the radio button to the row's end.
                Text(
                    text = languageItem.languageName,
                    modifier = Modifier
                        .weight(1f)
                        .padding(16.dp),
                    style = TextStyle(
                        color = ColorTokens.Text,
                        fontSize = 16.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = FontFamily(
                            Font(R.font.takeaway_sans_regular)
                        ),
                        textAlign = TextAlign.Start,
                        lineHeight = 24.sp
                    )
                )

                // With a null onClick the radio button only shows the state; taps go to the row's
                // selectable modifier, so there is a single click target per row.
                RadioButton(
                    selected = selected,
                    onClick = null,
                    colors = RadioButtonDefaults.colors(
                        selectedColor = ColorTokens.Primary
                    )
                )
            }
            // A divider follows every row, the last one included.
            HorizontalDivider(thickness = 1.dp, color = ThemeColors.backgroundColor)
        }

        Spacer(Modifier.height(16.dp))


        // The button is always enabled; its click hands the current selection to
        // ConfirmLanguageClick, which decides whether the callback runs.
        TintedButton(
            onClick = { ConfirmLanguageClick(languageSelectionState, onLanguageSelected, dialogTitle) },
            enabled = true,
            text = stringResource(R.string.dialog_change_language_text),
            modifier = Modifier
                .fillMaxWidth(1f)
                .testTag("languageChangeConfirmButtonTag"),
            containerColor = ColorTokens.ButtonBackground,
            contentColor = ColorTokens.ButtonContent,
            disabledContentColor = ColorTokens.ButtonDisabledContent
        )
    }
}

/** A tap on a language row: it becomes the selection shown in the list. */
internal fun LanguageItemClick(languageItem: LanguageItem, selection: MutableState<LanguageItem?>) {
    // Writing the MutableState recomposes LanguageSelection, so the radio buttons follow the new
    // choice.
    selection.value = languageItem
}

/** The confirm button: the selected language, if any, goes to [onLanguageSelected]. */
internal fun ConfirmLanguageClick(
    selection: MutableState<LanguageItem?>,
    onLanguageSelected: (LanguageItem) -> Unit,
    currentLanguage: String,
) {
    // A null selection, possible only with an empty list and no selectedLanguage, ends here
    // without any callback.
    selection.value?.let(onLanguageSelected)
}
