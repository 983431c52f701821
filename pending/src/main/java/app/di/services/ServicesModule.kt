package app.di.services

import app.account2.AccountDataSource
import app.viewmodel.AccountViewModel
import ordering.DishesService
import ordering.OrderingScreenDependencies
import ordering.ScreenDependencies
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import password.update.viewmodel.BaseUpdatePasswordViewModel

/**
 * The account and password screens' view models, the account data source, and the ordering
 * screens' dependencies, each built by this package's definition lambdas.
 */
val ServicesModule: Module = module {
    viewModel<BaseUpdatePasswordViewModel> { ScreenServiceLambda(0)(this, it) as BaseUpdatePasswordViewModel }
    factory<OrderingScreenDependencies> { ScreenServiceLambda(1)(this, it) as OrderingScreenDependencies }
    viewModel<AccountViewModel> { ServiceFactoryLambda(0)(this, it) as AccountViewModel }
    factory<DishesService> { ServiceFactoryLambda(1)(this, it) as DishesService }
    single<AccountDataSource> { ServiceLambda(0)(this, it) as AccountDataSource }
    factory<ScreenDependencies> { ServiceLambda(1)(this, it) as ScreenDependencies }
}
