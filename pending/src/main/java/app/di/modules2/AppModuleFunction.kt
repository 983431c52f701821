@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.di.modules2

import org.koin.core.qualifier._q
import org.koin.core.registry.ScopeRegistry
import org.koin.core.definition.KoinDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.BeanDefinition
import org.koin.core.module.Module
import app.home2.HomeNavigationViewModel
import app.home2.HomeNavigationViewModelBase
import app.analytics.home.HomeNavigationListener
import io.intercom.android.sdk.m5.conversation.states.HeaderMenuItem
import io.intercom.android.sdk.m5.conversation.ui.ConversationScreenKt
import sorting.RestaurantCustomSorter
import sorting.RestaurantCustomSorterBase

/**
 * Kind 0 fills the given module with the home definitions; any other kind forwards
 * a [HeaderMenuItem] to the conversation screen.
 */
class AppModuleFunction(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                // Kind 0 must be given an Module; any other argument makes this cast throw
                // ClassCastException.
                val module = p1 as Module
                val rootQualifier = _q("_root_")
                val sorterFactory =
                    rp.f_2.a(
                        BeanDefinition(
                            rootQualifier,
                            RestaurantCustomSorter::class,
                            null,
                            ProviderDefinition(),
                            Kind.Singleton,
                            emptyList(),
                        ),
                        module,
                    )
                // The sorter declaration is also paired with RestaurantCustomSorterBase::class, as
                // the view model below is with HomeNavigationViewModel::class.
                c0.a2_2.b(KoinDefinition(module, sorterFactory), RestaurantCustomSorterBase::class)
                val viewModelFactory =
                    hr.b_2.a(
                        BeanDefinition(
                            rootQualifier,
                            HomeNavigationViewModelBase::class,
                            null,
                            ViewModelDefinition(),
                            Kind.Factory,
                            emptyList(),
                        ),
                        module,
                    )
                c0.a2_2.b(KoinDefinition(module, viewModelFactory), HomeNavigationViewModel::class)
                // ViewModelDefinition looks up HomeNavigationListener by class with a null
                // qualifier, so this declaration must keep that class and qualifier.
                h1.r2_2.b(
                    BeanDefinition(
                        rootQualifier,
                        HomeNavigationListener::class,
                        null,
                        FactoryDefinition(),
                        Kind.Factory,
                        emptyList(),
                    ),
                    module,
                )
                // Kind 0 returns Unit; the other branch returns whatever m0 returns.
                Unit
            }

            else ->
                ConversationScreenKt.m0(p1 as HeaderMenuItem)
        }
}
