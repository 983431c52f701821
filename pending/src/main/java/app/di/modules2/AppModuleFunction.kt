package app.di.modules2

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
                // Kind 0 must be given an eh0.a_2; any other argument makes this cast throw
                // ClassCastException.
                val module = p1 as eh0.a_2
                val rootQualifier = ih0.c_2.e
                val sorterFactory =
                    rp.f_2.a(
                        ah0.b_2(
                            rootQualifier,
                            RestaurantCustomSorter::class,
                            null,
                            ProviderDefinition(),
                            ah0.d_2.Singleton,
                            emptyList(),
                        ),
                        module,
                    )
                // The sorter declaration is also paired with RestaurantCustomSorterBase::class, as
                // the view model below is with HomeNavigationViewModel::class.
                c0.a2_2.b(ah0.e_2(module, sorterFactory), RestaurantCustomSorterBase::class)
                val viewModelFactory =
                    hr.b_2.a(
                        ah0.b_2(
                            rootQualifier,
                            HomeNavigationViewModelBase::class,
                            null,
                            ViewModelDefinition(),
                            ah0.d_2.Factory,
                            emptyList(),
                        ),
                        module,
                    )
                c0.a2_2.b(ah0.e_2(module, viewModelFactory), HomeNavigationViewModel::class)
                // ViewModelDefinition looks up HomeNavigationListener by class with a null
                // qualifier, so this declaration must keep that class and qualifier.
                h1.r2_2.b(
                    ah0.b_2(
                        rootQualifier,
                        HomeNavigationListener::class,
                        null,
                        FactoryDefinition(),
                        ah0.d_2.Factory,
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
