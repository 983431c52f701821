/*
 * Suspending action contract with an untyped result; ResetRouteUseCase implements it.
 */
package route.usecases

interface ResetRouteAction {
    suspend fun run(): Any?
}
