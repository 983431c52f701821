package app.address

import q1.j_2

/**
 * Each field wraps one content lambda in j_2 under its own distinct integer key.
 */
internal object ButtonComposables {

    val filledButtonContent = j_2(false, 1941402808, HouseNumberHint())
    val iconButtonContent = j_2(false, -1182466517, IconContent())
    val textButtonContent = j_2(false, -1522511493, AddHouseNumberHintContent())
    val outlinedButtonContent = j_2(false, -1428716590, SpacerVisibilityContent())
    val toggleOnLabel = j_2(false, 1086520027, DividerVisibilityContent())
    val toggleOffLabel = j_2(false, 1260723908, SelectMapTitleContent())
}
