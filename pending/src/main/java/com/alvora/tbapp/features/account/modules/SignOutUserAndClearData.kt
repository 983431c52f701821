/*
 * Resets the repository's per-user state on sign-out. It deletes the stored token, calls the
 * remote data source's address methods, marks the user unsigned, and sends an indexed action event
 * to the default target. Then it clears the current user, the analytics user and both credit
 * flags.
 */
package com.alvora.tbapp.features.account.modules

import actions.IndexedAction
import dispatch.send
import events.ActionEvent
import events.DefaultTarget
import kotlinx.coroutines.flow.update

class SignOutUserAndClearData(private val repository: UserRepository) {

    suspend operator fun invoke() {
        // clear all data of the current user
        repository.apply {
            val dataSource = remoteDataSource

            settingsStore.deleteToken()
            dataSource.removeAddress(null)
            dataSource.fetchAddresses()

            userLoadState.value = false to null
            userType = UserRepository.UserType.UNSIGNED_USER

            send(ActionEvent(IndexedAction(2)), DefaultTarget)
            currentUser.value = null
            analytics.track(null)
            hasAlvoRaCredit.update { false }
            hasOnlyAlvoRaCredit.update { false }
        }
    }
}
