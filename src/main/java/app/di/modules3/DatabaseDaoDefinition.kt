package app.di.modules3

import com.alvora.tbapp.application.database.AlvoRaDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DatabaseDaoDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        // The DAO is taken from the AlvoRaDatabase definition, which must be registered.
        return p1.get<AlvoRaDatabase>().getUserAddressDao()
    }
}
