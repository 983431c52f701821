package designsystem

import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.groceries.ui.ColorTokens

/** The app's text field colours: a white field in the app's text colour. */
@Composable
fun appTextFieldColors(): TextFieldColors = TextFieldDefaults.colors(
    focusedContainerColor = Color.White,
    unfocusedContainerColor = Color.White,
    focusedTextColor = ColorTokens.textPrimary,
    unfocusedTextColor = ColorTokens.textPrimary,
)
