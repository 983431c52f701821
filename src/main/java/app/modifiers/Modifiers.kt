package app.modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

/** Gives the element [description] for accessibility services. */
fun Modifier.withDescription(description: String): Modifier = semantics { contentDescription = description }
