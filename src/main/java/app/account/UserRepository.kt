package app.account

/** The signed-in user's source under the name some callers import; one interface, registered once in Koin. */
typealias UserRepository = com.alvora.tbapp.features.account.modules.UserDataSource
