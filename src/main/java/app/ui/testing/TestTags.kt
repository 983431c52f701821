package app.ui.testing

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

/** Tags the element for UI tests. */
fun Modifier.testTagAsId(tag: String): Modifier = testTag(tag)

/** Exposes the test tags below this element as resource ids, so view-based tools can find them. */
@OptIn(ExperimentalComposeUiApi::class)
fun Modifier.enableTestTagsAsResourceId(): Modifier = semantics { testTagsAsResourceId = true }
