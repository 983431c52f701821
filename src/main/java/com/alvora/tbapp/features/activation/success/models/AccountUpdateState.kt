/*
 * Names the two kinds of account update: activation and deletion.
 */
package com.alvora.tbapp.features.activation.success.models

enum class AccountUpdateState {
    ACTIVATION,
    DELETE
}
