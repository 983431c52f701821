package modifiers

import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.ui.Modifier

/** Keeps a full-screen page clear of the status and navigation bars. */
fun Modifier.screenInsets(): Modifier = systemBarsPadding()
