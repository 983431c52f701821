package app.address

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Each field wraps one content lambda in a composable lambda instance under its own distinct integer key.
 */
internal object ButtonComposables {

    val filledButtonContent = composableLambdaInstance(1941402808, false, HouseNumberHint())
    val iconButtonContent = composableLambdaInstance(-1182466517, false, IconContent())
    val textButtonContent = composableLambdaInstance(-1522511493, false, AddHouseNumberHintContent())
    val outlinedButtonContent = composableLambdaInstance(-1428716590, false, SpacerVisibilityContent())
    val toggleOnLabel = composableLambdaInstance(1086520027, false, DividerVisibilityContent())
    val toggleOffLabel = composableLambdaInstance(1260723908, false, SelectMapTitleContent())
}
