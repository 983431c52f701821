/*
 * Holds six composable lambda instances, created once on first access to the object. Each is built
 * from a distinct integer key, the tracked flag false and a content object. ToggleButtonContent
 * reads the two expand entries directly. The floor, apartment and comments entries are built with
 * id 0, which selects their text branch.
 */
package app.address.ui

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object AddressComposables {
    val lambda_add_address_epxand_progress_indicator =
        composableLambdaInstance(
            -1160018211,
            false,
            ProgressIconContent(),
        )

    val lambda_add_address_epxand_text =
        composableLambdaInstance(
            833454150,
            false,
            AddAddressButtonContent(),
        )
    val lambda_action_icon =
        composableLambdaInstance(
            348536682,
            false,
            AddressesListActions(),
        )
    val lambda_textfield_floor_hint =
        composableLambdaInstance(
            -1771378399,
            false,
            FloorHintContent(0),
        )
    val lambda_textfield_apartment_hint =
        composableLambdaInstance(
            613062242,
            false,
            ApartmentHintContent(0),
        )
    val lambda_comments_label =
        composableLambdaInstance(
            556573574,
            false,
            CommentsLabelContent(0),
        )
}
