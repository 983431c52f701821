/*
 * Shows a month picker dialog for the year of currentDate, laid out as twelve month cells in a
 * three-column grid. MonthItemContent reads and writes the chosen month through remembered state.
 * The confirm button turns the chosen month into the first day of that month at midnight, passes
 * it to onDateSelected and then calls onDismiss. Cancel and dismissing from outside only call
 * onDismiss.
 */
package app.calendar.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvora.tbapp.R
import ralvolor.regularTextStyle
import app.groceries.ui.ColorTokens
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

/**
 * Gives the abbreviated month name in the default locale and is used for each cell label.
 */
val shortMonthFormat: DateTimeFormatter = DateTimeFormat.forPattern("MMM")

/**
 * Gives the full month name, a comma and the four-digit year.
 */
val monthYearFormat: DateTimeFormatter = DateTimeFormat.forPattern("MMMM, yyyy")

@Composable
fun showDatePicker(currentDate: DateTime, onDateSelected: (DateTime) -> Unit, onDismiss: () -> Unit) {
    // month of year of the given date
    val selectedMonth = remember { mutableIntStateOf(currentDate.monthOfYear) }
    // Seeded from currentDate and never changed in this file, so every cell and the confirmed date
    // use that year. remember has no key, so a new currentDate does not reset these values.
    val selectedYear = remember { mutableIntStateOf(currentDate.year) }
    val currentYear = remember { mutableIntStateOf(DateTime.now().year) }
    val currentMonth = remember {
        val now = DateTime.now()
        mutableIntStateOf(now.monthOfYear)
    }

    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                onDateSelected(DateTime(selectedYear.intValue, selectedMonth.intValue, 1, 0, 0))
                onDismiss()
            }) {
                Text(text = stringResource(R.string.confirm))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(text = stringResource(R.string.btn_cancel))
            }
        },
        text = {
            val months = (1..12).toList()
            LazyVerticalGrid(columns = GridCells.Fixed(3)) {
                items(count = months.size, contentType = ItemSelectionCallback(months)) { index ->
                    MonthItemContent(months, selectedMonth, selectedYear)(this, index)
                }
            }
        },
        containerColor = Color.White
    )
}

/**
 * Serves as the grid's contentType function. It indexes months, so an index outside 0..11 throws;
 * it then returns null, which gives every cell the same content type.
 */
class ItemSelectionCallback(private val months: List<Int>) : (Int) -> Any? {
    override fun invoke(month: Int): Any? {
        months[month]
        return null
    }
}

class MonthItemContent(
    private val months: List<Int>,
    private val selectedMonth: MutableIntState,
    private val selectedYear: MutableIntState
) {
    @Composable
    operator fun invoke(gridScope: LazyGridItemScope, index: Int) {
        val currentMonth = months[index]
        val isSelected = currentMonth == selectedMonth.intValue
        // months after the present one cannot be picked in the present year
        val isEnabled = !(selectedYear.intValue == DateTime.now().year &&
            currentMonth > DateTime().let { it.monthOfYear })

        // Day 1 of the selected year and month, formatted only to print that month's short name.
        val date = DateTime(selectedYear.intValue, currentMonth, 1, 0, 0)
        val label = shortMonthFormat.print(date)
        val style = regularTextStyle(color = ColorTokens.textColor, fontSize = 16.sp)

        // Disabled takes priority over selected. For example, with the selected year equal to the
        // present year and the present month 3, cells 4 to 12 show disabledText and ignore clicks.
        // The clickable area covers the whole cell. The outer padding insets the circular
        // selection background from the cell edges, and the inner padding keeps the text away from
        // the circle.
        Text(
            text = label,
            modifier = Modifier
                .clickable(enabled = isEnabled, onClick = { selectedMonth.intValue = currentMonth })
                .padding(8.dp)
                .fillMaxWidth()
                .background(if (isSelected) ColorTokens.selectedBackground else Color.Transparent, CircleShape)
                .padding(8.dp),
            color = if (!isEnabled) ColorTokens.disabledText else if (isSelected) Color.White else Color.Unspecified,
            textAlign = TextAlign.Center,
            style = style
        )
    }
}
