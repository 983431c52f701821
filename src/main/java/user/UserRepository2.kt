package user

/** The signed-in user's source under the name some callers import; one interface, registered once in Koin. */
typealias UserRepository2 = com.alvora.tbapp.features.account.modules.UserDataSource
