package app.home2

/** The home's own data: the spotlight shown over the bottom bar. */
interface HomeRepository {
    suspend fun fetchSpotlight()
}
