package app.address.ui

import q1.j_2

/**
 * A Kotlin object initialises on first access, so each holder is built once and shared by every
 * caller.
 */
object AddressComposables {
    val lambda_add_address_epxand_progress_indicator =
        j_2(
            false,
            -1160018211,
            ProgressIconContent(),
        )

    val lambda_add_address_epxand_text =
        j_2(
            false,
            833454150,
            AddAddressButtonContent(),
        )
    val lambda_action_icon =
        j_2(
            false,
            348536682,
            AddressesListActions(),
        )
    /**
     * The content classes take id 0 here so that they draw text instead of building a definition.
     */
    val lambda_textfield_floor_hint =
        j_2(
            false,
            -1771378399,
            FloorHintContent(0),
        )
    val lambda_textfield_apartment_hint =
        j_2(
            false,
            613062242,
            ApartmentHintContent(0),
        )
    val lambda_comments_label =
        j_2(
            false,
            556573574,
            CommentsLabelContent(0),
        )
}
