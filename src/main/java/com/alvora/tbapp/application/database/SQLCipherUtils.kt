/*
 * Enumerates the three states a database file can be in regarding encryption.
 */
package com.alvora.tbapp.application.database

class SQLCipherUtils {

    enum class State {
        DOES_NOT_EXIST,
        UNENCRYPTED,
        ENCRYPTED
    }
}
