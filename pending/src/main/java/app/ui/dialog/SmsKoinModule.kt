package app.ui.dialog

import app.di.account.RegistrationHelper
import app.di.core.ModuleDefinition
import app.di.definition.DefinitionBinding
import app.di.definition.DefinitionKind
import app.di.definition.DependencyDefinition
import di.modules.InstanceFactoryBlock
import app.di.modules.SingletonInstanceFactory
import app.di.scope.ScopeQualifiers
import app.di.viewmodel.ViewModelDefinitions
import app.sms.SmsRetrieverRegistration
import app.sms.di.SmsReceiverDefinition
import app.sms.di.SmsRetrieverClientDefinition
import app.sms.di.SmsVerificationDefinition
import app.verification.login.OtpViewModel
import app.verification.login.VerificationCodeViewModelBase
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.alvora.tbapp.features.registration.sms.SmsBroadcastReceiver
import scroll.ui.DefinitionBinder

/**
 * Depending on [action], either negates an integer or registers the SMS verification
 * definitions in the given module.
 */
internal class SmsKoinModule(private val action: Int) : (Any?) -> Any? {

    /**
     * Action 0 expects an Int and returns its negation. -(Int.MIN_VALUE) overflows back to
     * Int.MIN_VALUE. Any other action expects a ModuleDefinition and returns Unit. A wrong
     * argument type throws ClassCastException.
     */
    override fun invoke(arg: Any?): Any? {
        when (action) {
            0 -> return -(arg as Int)
            else -> {
                val module = arg as ModuleDefinition
                val receiverDefinition = SmsReceiverDefinition()
                // Every definition uses the root qualifier, a null name and an empty list of extra
                // types.
                val rootQualifier = ScopeQualifiers.root
                // The receiver, the retriever client and the registration are singletons, so each
                // is created at most once per container and then shared.
                val singleton = DefinitionKind.Singleton
                val receiverBean = DependencyDefinition(
                    rootQualifier,
                    SmsBroadcastReceiver::class,
                    null,
                    receiverDefinition,
                    singleton,
                    emptyList()
                )
                // Each definition is registered on the given module as soon as it is built.
                module.register(SingletonInstanceFactory(receiverBean))
                val retrieverClientDefinition = SmsRetrieverClientDefinition()
                val retrieverClientBean = DependencyDefinition(
                    rootQualifier,
                    SmsRetrieverClient::class,
                    null,
                    retrieverClientDefinition,
                    singleton,
                    emptyList()
                )
                module.register(SingletonInstanceFactory(retrieverClientBean))
                val registrationDefinition = SmsVerificationDefinition()
                val registrationBean = DependencyDefinition(
                    rootQualifier,
                    SmsRetrieverRegistration::class,
                    null,
                    registrationDefinition,
                    singleton,
                    emptyList()
                )
                module.register(SingletonInstanceFactory(registrationBean))
                val viewModelDefinition = ViewModelDefinitions(1)
                // The view model uses the factory kind, so each lookup creates a new OtpViewModel
                // instead of sharing one.
                val factoryKind = DefinitionKind.Factory
                val viewModelFactory: InstanceFactoryBlock = RegistrationHelper.registerFactory(
                    DependencyDefinition(
                        rootQualifier,
                        OtpViewModel::class,
                        null,
                        viewModelDefinition,
                        factoryKind,
                        emptyList()
                    ),
                    module
                )
                // The OtpViewModel factory is also bound to VerificationCodeViewModelBase, so
                // lookups by the base type reach the same factory.
                DefinitionBinder.bind(DefinitionBinding(module, viewModelFactory), VerificationCodeViewModelBase::class)
                return Unit
            }
        }
    }
}
