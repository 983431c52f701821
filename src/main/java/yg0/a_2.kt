package yg0

interface a_2 {

    fun M0(): org.koin.core.Koin {
        // Throws IllegalStateException while no Koin is started.
        return org.koin.core.context.GlobalContext.getOrNull() ?: error("KoinApplication has not been started")
    }

}
