// rootScopeQualifier and indexPrimaryType are Koin-internal
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package di

import org.koin.core.qualifier._q
import app.account.usecase.DeleteAccountUseCase
import app.di.account.RegistrationHelper
import app.di.modules6.SingletonDefinitions
import deleteaccount.BaseViewModel
import deleteaccount.DeleteAccountViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.bind

/**
 * Fills a Koin module when invoked with it, writing registrations straight into the module's index
 * instead of going through the DSL.
 */
class DataModule : (Module) -> Unit {
	@OptIn(KoinInternalApi::class)
	override fun invoke(module: Module) {
		// DeleteAccountUseCase goes into the root scope as a factory built by
		// DefinitionFactory(0), so each lookup creates a new instance.
		val beanDefinition = BeanDefinition(
			scopeQualifier = _q("_root_"),
			primaryType = DeleteAccountUseCase::class,
			qualifier = null,
			definition = DefinitionFactory(0),
			kind = Kind.Factory,
			secondaryTypes = emptyList()
		)
		val factoryInstance = FactoryInstanceFactory(beanDefinition)
		// Indexing by primary type is what makes the definition resolvable. Without this step the
		// factory exists, but no lookup can find it.
		module.indexPrimaryType(factoryInstance)
		var beanDefinition2 = BeanDefinition(
			scopeQualifier = _q("_root_"),
			primaryType = DeleteAccountViewModel::class,
			qualifier = null,
			definition = SingletonDefinitions(1),
			kind = Kind.Factory,
			secondaryTypes = emptyList()
		)
		val beanDefinition3 = RegistrationHelper.createAndRegister(beanDefinition2, module)
		var bindingDefinition = KoinDefinition(module, beanDefinition3 as FactoryInstanceFactory<DeleteAccountViewModel>)
		// Adds BaseViewModel as a secondary type, so the same factory also answers lookups for
		// BaseViewModel.
		bindingDefinition.bind(BaseViewModel::class)
	}
}
