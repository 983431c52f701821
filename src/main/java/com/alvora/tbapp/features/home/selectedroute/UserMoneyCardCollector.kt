/*
 * Shows the sheet's eat-out chip only when the emitted user has money cards; a null user or empty
 * cards hide it.
 */
package com.alvora.tbapp.features.home.selectedroute

import com.alvora.tbapp.features.account.models.User
import viewext.setVisible
import norsara.com.core.collections.isNotNullOrEmpty
import kotlinx.coroutines.flow.FlowCollector

class UserMoneyCardCollector(private val sheet: SelectedRouteBottomSheet) : FlowCollector<User?> {
    override suspend fun emit(value: User?) {
        sheet
            .binding
            .selectedRouteSheetActionEatOut
            .setVisible(value?.moneyCards?.isNotNullOrEmpty() ?: false)
    }
}
