package app.ui.testing

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * Test-tag modifiers. Tags name the views UI tests look up; a root marked with
 * [withTestTagsAsResourceId] exposes the tags below it as resource ids.
 */
object TestTagModifiers {

    @JvmStatic
    fun withTestTag(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag)

    @OptIn(ExperimentalComposeUiApi::class)
    @JvmStatic
    fun enableTestTags(modifier: Modifier): Modifier = modifier.semantics { testTagsAsResourceId = true }
}

fun Modifier.withTestTag(tag: String): Modifier = TestTagModifiers.withTestTag(this, tag)

fun Modifier.withTestTagsAsResourceId(): Modifier = TestTagModifiers.enableTestTags(this)

fun Modifier.testTagRoot(): Modifier = TestTagModifiers.enableTestTags(this)
