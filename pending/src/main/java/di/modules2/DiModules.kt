package di.modules2

import cooper.CooperRepository
import cooper.CooperRepositoryContract
import cooper.CooperSession
import retrofit2.Retrofit as RetrofitClient

import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

internal val appModule: Module = module {
    // Created once from the injected RetrofitClient and shared as a singleton.
    single<CooperSession> { get<RetrofitClient>().create(CooperSession::class.java) }

    // The interceptor needs a definition named "cooper_interceptor"; the repository is also
    // exposed as CooperRepositoryContract.
    single {
        CooperRepository(
            cooperSession = get(),
            userDataSource = get(),
            shoppingCartRepository = get(),
            userAgentInterceptor = get(qualifier = named("cooper_interceptor"))
        )
    } bind CooperRepositoryContract::class
}
