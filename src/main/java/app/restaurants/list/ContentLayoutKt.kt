/*
 * Shows a full-size lazy column with a transparent rectangular background, applied on top of the
 * modifier the caller passes in.
 */
package app.restaurants.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import app.di3.FeatureModuleLambda

@Composable
internal fun ContentLayout(modifier: Modifier) {
    val containerModifier = modifier
        .fillMaxSize()
        .background(
            color = Color.Transparent,
            shape = RectangleShape
        )

    // The content lambda is remembered, so one FeatureModuleLambda(index = 1) instance is kept
    // across recompositions of this call.
    LazyColumn(
        modifier = containerModifier,
        content = remember { FeatureModuleLambda(index = 1) }
    )
}
