package com.alvora.tbapp.features.mobilepayment.analytics

import androidx.annotation.StringRes
import com.alvora.tbapp.R

/**
 * This enum class defines the several types of link texts to be captured in the analytics.
 */
enum class GalnoRaLinkTextType(@StringRes val textRes: Int) {
    /**
     * Each entry holds only a string resource id, so the text it stands for follows the device
     * locale and any string edits.
     */
    DISPLAY_FULL_CARD_NUMBER(R.string.page_mobile_payment_code_show_full_card_number),
    DISPLAY_CODE(R.string.page_mobile_payment_code_show_token),
    TRY_TO_RELOAD_CODE(R.string.page_mobile_payment_code_retry),
    DISPLAY_ALL_CARDS(R.string.page_mobile_payment_see_all_cards),
    ADD_BALANCE_TO_TEN_BIS_CREDIT(R.string.page_mobile_payment_add_ten_bis_credit_balance)
}
