/*
 * Declares a Koin Module for billing and the order confirmation page. Billing definitions from
 * BillingSingletonModule are applied first, and then the module adds factories, one view model and
 * one single. Most bindings build their object with positional get() calls, each resolved by the
 * inferred parameter type. Several wrap a UserRepository or CrashReporter call in a lambda-based
 * interface.
 */
package app.di4

import app.revieworder.transaction.LastTransactionSuspendCall
import app.revieworder.transaction.RunRepositoryAction
import features.billing.ActionCallback
import features.billing.BillingReportRepository
import features.billing.BillingReportRepositoryImpl
import features.billing.ReleaseAction
import org.koin.core.module.Module
import app.lifecycle.CrashReporter
import app.order.usecases.ScooberJobFetcher
import app.order.usecases.ScooberJobSource
import app.orderconfirmation.OrderConfirmationViewModel
import app.orderconfirmation.state.OrderConfirmationMapper
import app.orderconfirmation.state.OrderConfirmationUiStateMapper
import com.alvora.tbapp.features.account.modules.UserRepository
import errors.ErrorReporter
import lastorder.LastOrderTimeProvider
import marketing.VoucherEligibility
import orderconfirmation.FirebaseOrderConfirmationAnalytics
import orderconfirmation.MultiPassAnalytics
import orderconfirmation.MultiPassFirebaseTracker
import orderconfirmation.OrderConfirmationAnalytics
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.binds
import pagetracking.OrderPageTracker
import pagetracking.ScooberPageTracker
import rendering.VoucherRenderer
import storage.VoucherStore
import user.repository.coroutines.updateUserSubscriptionPreferences
import userprefs.MarketingPopupPrefs
import userprefs.MarketingPrefs
import userprefs.VoucherFlagSource

object AppModules {
  /**
   * Exposed as a static field for Java callers. The module is built once, when AppModules is first
   * initialised.
   */
  @JvmField
  val `module` : Module = Module(false).apply {
      // Invoked with this module as its argument, before the other declarations run.
      BillingSingletonModule(0).invoke(this)
      factory<LastTransactionSuspendCall> { RunRepositoryAction(get()) }
      factory<BillingReportRepository> { BillingReportRepositoryImpl(get(), get()) }
      factory<ActionCallback> { ReleaseAction(get()) }
      // The order confirmation page: its view model, the order's state mapper, tracking and the marketing opt-in.
      viewModel { OrderConfirmationViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
      // androidContext() reads the Context given when Koin was started and fails if none was
      // given. The other four arguments are resolved by type.
      factory<OrderConfirmationMapper> { OrderConfirmationUiStateMapper(androidContext(), get(), get(), get(), get()) }
      factory<ScooberJobSource> { ScooberJobFetcher(get()) }
      factory<OrderPageTracker> { ScooberPageTracker(get()) }
      factory<OrderConfirmationAnalytics> { FirebaseOrderConfirmationAnalytics(get()) }
      factory<MultiPassAnalytics> { MultiPassFirebaseTracker() }
      // Declared without a type, so it is bound only under VoucherEligibility itself.
      factory { VoucherEligibility(get()) }
      // As a single, one MarketingPopupPrefs backed by the private "order_confirmation"
      // SharedPreferences file is created on first lookup. That same object is returned for
      // lookups of VoucherStore, VoucherRenderer and LastOrderTimeProvider as well.
      single { MarketingPopupPrefs(androidContext().getSharedPreferences("order_confirmation", android.content.Context.MODE_PRIVATE)) } binds arrayOf(VoucherStore::class, VoucherRenderer::class, LastOrderTimeProvider::class)
      // UserRepository is resolved once per factory call and captured. cachedFlag is read only
      // when the lambda runs, so each read sees the repository's value at that moment.
      factory<VoucherFlagSource> { val users = get<UserRepository>(); VoucherFlagSource { users.cachedFlag } }
      // The lambda's argument is passed straight to updateUserSubscriptionPreferences on the
      // captured UserRepository.
      factory<MarketingPrefs> { val users = get<UserRepository>(); MarketingPrefs { users.updateUserSubscriptionPreferences(it) } }
      // Needs no bindings: every throwable given to this reporter is forwarded to
      // CrashReporter.report.
      factory<ErrorReporter> { ErrorReporter { CrashReporter.report(throwable = it) } }
  }
}
