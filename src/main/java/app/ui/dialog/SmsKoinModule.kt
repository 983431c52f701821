package app.ui.dialog

import app.di.viewmodel.ViewModelDefinitions
import app.sms.SmsRetrieverRegistration
import app.sms.di.SmsReceiverDefinition
import app.sms.di.SmsRetrieverClientDefinition
import app.sms.di.SmsVerificationDefinition
import app.verification.login.OtpViewModel
import app.verification.login.VerificationCodeViewModelBase
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.alvora.tbapp.features.registration.sms.SmsBroadcastReceiver
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.bind

/**
 * Depending on [action], either negates an integer or registers the SMS verification
 * definitions in the given module.
 */
internal class SmsKoinModule(private val action: Int) : (Any?) -> Any? {

    /**
     * Action 0 expects an Int and returns its negation. -(Int.MIN_VALUE) overflows back to
     * Int.MIN_VALUE. Any other action expects a Koin Module and returns Unit. A wrong
     * argument type throws ClassCastException.
     */
    override fun invoke(arg: Any?): Any? {
        when (action) {
            0 -> return -(arg as Int)
            else -> {
                val module = arg as Module
                val receiverDefinition = SmsReceiverDefinition()
                // Every definition uses the root scope, no qualifier and no extra types.
                // The receiver, the retriever client and the registration are singletons, so each
                // is created at most once per container and then shared.
                module.single<SmsBroadcastReceiver>(definition = receiverDefinition)
                val retrieverClientDefinition = SmsRetrieverClientDefinition()
                module.single<SmsRetrieverClient>(definition = retrieverClientDefinition)
                val registrationDefinition = SmsVerificationDefinition()
                module.single<SmsRetrieverRegistration>(definition = registrationDefinition)
                @Suppress("UNCHECKED_CAST")
                val viewModelDefinition = ViewModelDefinitions(1) as Definition<OtpViewModel>
                // The view model uses the factory kind, so each lookup creates a new OtpViewModel
                // instead of sharing one. It is also bound to VerificationCodeViewModelBase, so
                // lookups by the base type reach the same factory.
                module.factory<OtpViewModel>(definition = viewModelDefinition) bind VerificationCodeViewModelBase::class
                return Unit
            }
        }
    }
}
